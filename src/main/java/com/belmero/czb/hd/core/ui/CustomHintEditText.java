/*
 * An edit text that paints its own hint in onDraw with a chosen size and left, centre or right
 * alignment, plus the same tap-to-clear icon as the other clearable fields. During setup it reads
 * styleable attributes by raw index, moves the XML hint into its own field and blanks the platform
 * hint so it is not drawn twice. onDraw paints the hint only while the text is empty, in the hint
 * colour for the current drawable state, vertically centred, and may fix a wrap_content width to
 * the hint's measured width. The setters change the field and the paint together and then
 * invalidate to redraw.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.belmero.czb.hd.R;

/**
 * 提示文字可以自定义位置
 */
public class CustomHintEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Caches the last colour applied to hintPaint so the paint is only updated when the state
     * colour changes.
     */
    private int hintColor;
    private Paint hintPaint;
    private ClearListener clearListener;            // 删除按钮的点击监听
    private float hintTextSize;                     // 提示文字大小
    /**
     * Assigned only for attribute values 0, 1 and 2.
     */
    private Paint.Align hintAlign;                  // 提示文字的对齐方式,默认居左对齐
    private CharSequence hintText;                  // 提示文字

    private Drawable clearIcon;                     // 删除按钮的图像
    private boolean showClear;                      // 是否显示删除按钮
    private DrawablePosition iconPosition;          // 删除图标位置

    public CustomHintEditText(Context context) { this(context, null); }

    public CustomHintEditText(Context context, AttributeSet attrs) { this(context, attrs, androidx.constraintlayout.widget.R.attr.editTextStyle); }

    public CustomHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // The attributes below are read by position in this styleable array, so those indices must
        // follow the order in which its attributes are declared.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomHintEditText, defStyleAttr, 0);

        // 初始化提示文字位置（属性索引 2）
        switch (typedArray.getInt(2, 0)) {

            // 居左
            case 0 :
                hintAlign = Paint.Align.LEFT;
                break;
            case 1:           // 居中
                hintAlign = Paint.Align.CENTER;
                break;
            case 2:           // 居右
                hintAlign = Paint.Align.RIGHT;
                break;
        }

        // 初始提示文字大小（属性索引 3），是否显示删除按钮（4），图标位置（0），图标大小（1）
        hintTextSize = (int) typedArray.getDimensionPixelSize(3, (int) getTextSize());
        showClear = typedArray.getBoolean(4, false);
        // Unknown position values fall back to END through the ordinal lookup.
        iconPosition = DrawablePosition.valueOf(typedArray.getInt(0, DrawablePosition.END.ordinal()));
        // The icon is square, with a side taken from the attribute or from the shared clear-icon
        // dimension.
        int iconSize = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.clear_edittext_drawable_size));

        // 释放TypedArray
        typedArray.recycle();

        // 获取默认提示文字
        hintText = getHint();

        // 清空原有提示文字
        setHint("");

        // 初始化画笔
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // The paint's alignment decides how the x passed to drawText is read: as the left edge,
        // the centre or the right edge of the hint.
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setTextAlign(hintAlign);

        // 获取删除按钮图标
        clearIcon = getCompoundDrawablesRelative()[iconPosition.ordinal()];
        // If the chosen slot has no drawable, the default clear icon is used.
        if (clearIcon == null)
            clearIcon = getResources().getDrawable(R.drawable.ic_edittext_clear_black_24dp);

        // Setting bounds is required because setCompoundDrawablesRelative draws at the drawable's
        // current bounds.
        clearIcon.setBounds(0, 0, iconSize, iconSize);
        // The icon starts visible only when XML text exists and the showClear attribute is true.
        setClearIconVisible(!TextUtils.isEmpty(getText()));
        addTextChangedListener(this);
    }

    /**
     * 是否显示删除图标
     */
    private void setClearIconVisible(boolean visible) {
        // A null icon clears the slot, and showClear false hides it even when text is present.
        Drawable icon = (visible && showClear) ? clearIcon : null;

        // Only START and END are toggled; TOP and BOTTOM re-set the existing drawables unchanged.
        if (iconPosition == DrawablePosition.START)
            setCompoundDrawablesRelative(icon, getCompoundDrawablesRelative()[1], getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);

        else if (iconPosition == DrawablePosition.END)
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1], icon, getCompoundDrawablesRelative()[3]);

        else
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1], getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The superclass draws first, so the hint is painted over the empty field and its
        // drawables.
        super.onDraw(canvas);

        // 自定义提示文字
        if (!TextUtils.isEmpty(hintText) && TextUtils.isEmpty(getText())) {
            // The save is paired with the restore at the end of this branch.
            canvas.save();

            ColorStateList hintTextColors = getHintTextColors();
            if (hintTextColors != null) {
                // The colour follows the drawable state, such as focused or disabled, with 0 when
                // no colour matches.
                int color = hintTextColors.getColorForState(getDrawableState(), 0);
                if (color != hintColor) {
                    hintColor = color;
                    hintPaint.setColor(color);
                }
            }

            Rect textBounds = new Rect();
            hintPaint.getTextBounds(hintText.toString(), 0, hintText.length(), textBounds);

            ViewGroup.LayoutParams params = getLayoutParams();
            // A wrap_content width is replaced by the hint width plus the total paddings, for
            // example 120 + 16 + 40 = 176; after that the width is no longer WRAP_CONTENT, so
            // later hint changes do not resize the view.
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // 重新设置宽度
                params.width = textBounds.width() + getTotalPaddingLeft() + getTotalPaddingRight();
                setLayoutParams(params);
            }

            // 解决文字垂直居中的问题
            Paint.FontMetricsInt metricsInt = hintPaint.getFontMetricsInt();
            // Centres the glyph box vertically: for a height of 100, top -30 and bottom 8, (100 -
            // 8 - 30) / 2 + 30 = 61, so the glyphs span 31 to 69.
            int baseline = (getHeight() - metricsInt.bottom + metricsInt.top) / 2 - metricsInt.top;

            // 按对齐方式绘制提示文字
            switch (hintAlign) {

                // 居左对齐方式
                case LEFT :
                    // A left hint starts after the start drawable's intrinsic width plus drawable
                    // padding, and a centred hint is drawn at half the width.
                    Drawable drawableLeft = getCompoundDrawablesRelative()[0];
                    int left = 0;
                    if (drawableLeft != null)
                        left = drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();

                    // Adding getScrollX keeps the hint at the same spot on screen when the field's
                    // content is scrolled.
                    canvas.drawText(hintText, 0, hintText.length(), left + getPaddingLeft() + getScrollX(), baseline, hintPaint);
                    break;

                // 居中对齐方式
                case CENTER : canvas.drawText(hintText, 0, hintText.length(), (getWidth() >> 1) + getScrollX(), baseline, hintPaint); break;

                // 居右对齐方式
                case RIGHT :
                    // A right-aligned hint ends before the end drawable and the right padding,
                    // because the paint treats x as the right edge.
                    Drawable drawableRight = getCompoundDrawablesRelative()[2];
                    int right = 0;
                    if (drawableRight != null)
                        right = drawableRight.getIntrinsicWidth() + getCompoundDrawablePadding();

                    canvas.drawText(hintText, 0, hintText.length(), getWidth() - right - getPaddingRight() + getScrollX(), baseline, hintPaint);
                    break;
            }

            // Restores the canvas state saved before the hint was drawn.
            canvas.restore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This also fires for the setText("") in onTouchEvent, hiding the icon once cleared.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is tested, so clearing happens on finger-down.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_DOWN) {

            int x = (int)event.getX();
            // START checks the left padding band and every other position checks the right band
            // between the icon's left edge and the right padding.
            boolean isInnerWidth = iconPosition == DrawablePosition.START ?
                    (x < getTotalPaddingLeft() && x > getPaddingLeft()) :
                    (x > getWidth() - getTotalPaddingRight() && x < (getWidth() - getPaddingRight()));

            // 获取删除图标的边界，返回一个Rect对象
            int height = clearIcon.getBounds().height();
            // With a height of 48 and an icon height of 24, the distance is 12, so a tap counts
            // only when 12 < y < 36.
            int y = (int)event.getY();

            // 计算图标底部到控件底部的距离
            int distance = (getHeight() - height) / 2;

            // 判断触摸点是否在垂直范围内
            boolean isInnerHeight = (y > distance && y < (distance + height));

            // 触摸点在删除图标区域内
            if (isInnerWidth && isInnerHeight) {

                // The listener sees the text as it was before clearing.
                if (clearListener != null) clearListener.onClick(this);
                setText("");
                // Consuming the press stops the edit text from also handling it as a cursor tap.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置提示自定义的文字
     */
    public void setCustomHint(CharSequence text) {
        // A null or empty text makes onDraw skip the hint, and the platform hint is blanked again
        // so only the custom one appears.
        hintText = text;
        setHint("");
        invalidate();
    }

    /**
     * 设置提示文字大小
     */
    public void setHintTextSize(float hintTextSize) {
        // onDraw takes the size from the paint, so the paint must be updated along with the field.
        this.hintTextSize = hintTextSize;
        hintPaint.setTextSize(hintTextSize);
        invalidate();
    }

    /**
     * 设置删除图标的监听事件
     */
    public void setOnClearBtnClickListener(ClearListener listener) { this.clearListener = listener; }

    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
        // The icon updates at once for the current text.
        setClearIconVisible(getText().length() > 0);
    }

    /**
     * 设置提示文字对齐方式
     */
    public void setTextAlign(Paint.Align align) {
        // onDraw picks the x position from hintAlign while the paint reads x by its own alignment,
        // so both are set together to keep them matched.
        this.hintAlign = align;
        hintPaint.setTextAlign(align);
        invalidate();
    }

    private enum DrawablePosition { START, TOP, END, BOTTOM;

        /**
         * Looks up by ordinal; codes outside 0 to 3 give END.
         */
        public static DrawablePosition valueOf(int code) {
            for (DrawablePosition position : values()) {
                if (code == position.ordinal())
                    return position;
            }

            return END;
        }
    }

    public interface ClearListener { void onClick(View v); }
}
