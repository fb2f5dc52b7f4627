/*
 * A text view with the same clear icon behaviour: a clear icon in one compound-drawable slot while
 * it holds text, and emptied text when the icon is tapped. A numeric view tag chooses the slot (0
 * start, 1 top, 2 end, 3 bottom, anything else end), and the icon comes from the drawable XML
 * already placed there or a default. Its own TextWatcher toggles the icon on every change, and
 * setShowClear can suppress it. Touches are matched against the padding band next to the text and
 * a vertically centred band as tall as the icon.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.belmero.czb.hd.R;

public class ClearTextView extends AppCompatTextView implements TextWatcher {

    private ClearListener clearListener;   // 删除按钮的点击监听
    private Drawable clearIcon;             // 删除按钮的图像

    private boolean showClear = true;
    private DrawablePosition iconPosition = DrawablePosition.END;

    public ClearTextView(Context context) { this(context, null); }

    public ClearTextView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.textViewStyle); }

    public ClearTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // 设置位置
        Object tag = getTag();
        // A tag that is not an integer string throws NumberFormatException, and unknown numbers
        // fall back to END.
        if (tag != null)
            iconPosition = DrawablePosition.valueOf(Integer.parseInt(tag.toString()));

        // 获取默认图
        clearIcon = getCompoundDrawablesRelative()[iconPosition.ordinal()];
        // If the chosen slot holds no drawable, the default clear icon is used.
        if (clearIcon == null) clearIcon = getResources().getDrawable(R.drawable.ic_edittext_clear_black_24dp);

        // Explicit bounds are needed because setCompoundDrawablesRelative uses the drawable's own
        // bounds rather than its intrinsic size.
        clearIcon.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.clear_edittext_drawable_size),
                getResources().getDimensionPixelSize(R.dimen.clear_edittext_drawable_size));

        // The initial state follows the text set from XML, before the watcher is added.
        setClearIconVisible(getText().length() > 0);
        addTextChangedListener(this);
    }

    /**
     * 是否显示删除图标
     */
    private void setClearIconVisible(boolean visible) {
        // A null icon removes the drawable from the slot, and showClear false hides it regardless
        // of text.
        Drawable icon = (visible && showClear) ? clearIcon : null;

        // Only the START and END slots change; TOP and BOTTOM re-apply the four current drawables
        // unchanged.
        if (iconPosition == DrawablePosition.START)
            setCompoundDrawablesRelative(icon, getCompoundDrawablesRelative()[1], getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);

        else if (iconPosition == DrawablePosition.END)
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1], icon, getCompoundDrawablesRelative()[3]);

        else
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1], getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires for the setText("") in onTouchEvent too, so the icon disappears after a
        // clear.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so clearing happens as the finger lands.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_DOWN) {

            int x = (int)event.getX();
            // START uses the left padding band and all other positions use the right band; a width
            // of 200, right padding of 8 and total right padding of 40 give 160 < x < 192.
            boolean isInnerWidth = iconPosition == DrawablePosition.START ?
                    (x < getTotalPaddingLeft() && x > getPaddingLeft()) :
                    (x > getWidth() - getTotalPaddingRight() && x < (getWidth() - getPaddingRight()));

            // 获取删除图标的边界，返回一个Rect对象
            int height = clearIcon.getBounds().height();
            // A height of 40 with an icon height of 24 gives a distance of 8, so 8 < y < 32 counts
            // as a hit.
            int y = (int)event.getY();

            // 计算图标底部到控件底部的距离
            int distance = (getHeight() - height) / 2;

            // 判断触摸点是否在垂直范围内
            boolean isInnerHeight = (y > distance && y < (distance + height));

            // 触摸点在删除图标区域内
            if (isInnerWidth && isInnerHeight) {

                // The listener is told before the text is emptied.
                if (clearListener != null) clearListener.onClick(this);
                setText("");
                // Consuming the press keeps the normal text view touch handling from running for
                // that tap.
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置删除图标的监听事件
     */
    public void setOnClearBtnClickListener(ClearListener listener) { this.clearListener = listener; }

    public void setShowClear(boolean showClear) {
        this.showClear = showClear;
        // The icon is re-evaluated immediately for the current text.
        setClearIconVisible(getText().length() > 0);
    }

    private enum DrawablePosition { START, TOP, END, BOTTOM;

        /**
         * Matches by ordinal; any code outside 0 to 3 returns END.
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
