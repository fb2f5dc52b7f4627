/*
 * Draws the hint itself instead of leaving it to the text view, and shows an optional clear icon
 * in one compound-drawable slot while there is text. initAttributes reads the styled attributes,
 * moves the XML hint into hintText and blanks the framework hint, then picks the clear icon and
 * registers the view as its own TextWatcher. After that, onTextChanged toggles the icon through
 * setClearIconVisible. onDraw paints hintText with hintPaint whenever the text is empty, and
 * onTouchEvent clears the text on a down press inside the icon's area. The public setters change
 * the hint, size, alignment or icon visibility and then redraw.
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

import androidx.appcompat.widget.AppCompatTextView;

import com.belmero.czb.hd.R;

public class CustomHintTextView extends AppCompatTextView implements TextWatcher {

    /**
     * Ordinals follow the index order of getCompoundDrawablesRelative (start, top, end, bottom),
     * so ordinal() is used directly as an array index.
     */
    private enum DrawablePosition {
        START, TOP, END, BOTTOM;

        /**
         * Maps the clearIconPosition attribute value to a constant by ordinal; any value outside 0
         * to 3 falls back to END.
         */
        public static DrawablePosition valueOf(int i) {
            for (DrawablePosition e : DrawablePosition.values()) {
                if (i == e.ordinal()) {
                    return e;
                }
            }
            return END;
        }
    }

    private DrawablePosition clearIconPosition;

    /**
     * Hint painted by onDraw; the framework hint is kept empty so the two are never drawn
     * together.
     */
    private CharSequence hintText;
    /**
     * Icon placed in the clear slot; initAttributes sets its bounds once, to a square of the
     * configured size.
     */
    private Drawable clearIcon;

    private Paint hintPaint;
    private Paint.Align textAlign;

    private float hintTextSize;

    private boolean showClear;
    /**
     * Last colour given to hintPaint, so setColor is only called when the state colour changes.
     */
    private int hintColor;

    private OnClearClickListener clearClickListener;

    public CustomHintTextView(Context context) {
        this(context, null);
    }

    public CustomHintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomHintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.CustomHintTextView, defStyleAttr, 0);

        // Attribute values 0, 1 and 2 map to left, centre and right.
        switch (array.getInt(R.styleable.CustomHintTextView_hintTextAlign, 0)) {
            case 0:
                textAlign = Paint.Align.LEFT;
                break;

            case 1:
                textAlign = Paint.Align.CENTER;
                break;

            case 2:
                textAlign = Paint.Align.RIGHT;
                break;
        }

        // Defaults to the view's own text size, so the hint matches the text unless the attribute
        // overrides it.
        hintTextSize = array.getDimensionPixelSize(R.styleable.CustomHintTextView_hintTextSize, (int) getTextSize());
        showClear = array.getBoolean(R.styleable.CustomHintTextView_showClear, false);
        clearIconPosition = DrawablePosition.valueOf(array.getInt(R.styleable.CustomHintTextView_clearIconPosition,
                DrawablePosition.END.ordinal()));

        int defaultIconSize = getResources().getDimensionPixelSize(R.dimen.iconSize);
        int clearIconSize = array.getDimensionPixelSize(R.styleable.CustomHintTextView_clearIconSize, defaultIconSize);
        array.recycle();

        // The XML hint is captured before it is blanked; setCustomHint does the same for later
        // changes.
        hintText = getHint();
        setHint("");

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        hintPaint.setTextSize(hintTextSize);
        hintPaint.setTextAlign(textAlign);

        // The icon is read from its slot before setClearIconVisible runs, because that call
        // empties the slot when there is no text.
        clearIcon = getCompoundDrawablesRelative()[clearIconPosition.ordinal()];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_cancel_black_24dp);
        }
        // setCompoundDrawablesRelative uses drawable bounds as they are, so a freshly loaded
        // drawable needs explicit bounds to show at the wanted size.
        clearIcon.setBounds(0, 0, clearIconSize, clearIconSize);
        // The icon follows the initial text, and onTextChanged keeps it in step afterwards.
        setClearIconVisible(getText().length() > 0);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        // The icon is placed only when there is text and showClear is on; otherwise null empties
        // the slot.
        Drawable icon = (visible && showClear) ? clearIcon : null;
        if (clearIconPosition == DrawablePosition.START) {
            setCompoundDrawablesRelative(icon, getCompoundDrawablesRelative()[1],
                    getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);
        } else if (clearIconPosition == DrawablePosition.END) {
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], getCompoundDrawablesRelative()[1],
                    icon, getCompoundDrawablesRelative()[3]);
        } else {
            setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0],getCompoundDrawablesRelative()[1],
                    getCompoundDrawablesRelative()[2], getCompoundDrawablesRelative()[3]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The hint is drawn only when a hint exists and the text is empty; the canvas state is
        // saved and restored around the drawing.
        if (!TextUtils.isEmpty(hintText) && TextUtils.isEmpty(getText())) {
            canvas.save();

            // Hint colour follows the view's current drawable state, such as pressed or disabled.
            ColorStateList csl = getHintTextColors();
            if (csl != null) {
                int currentColor = csl.getColorForState(getDrawableState(), 0);
                if (currentColor != hintColor) {
                    hintColor = currentColor;
                    hintPaint.setColor(currentColor);
                }
            }

            Rect bounds = new Rect();
            hintPaint.getTextBounds(hintText.toString(), 0, hintText.length(), bounds);

            // A WRAP_CONTENT width is replaced by the hint's measured width plus total padding, so
            // the view grows to fit the hint; the width is then a fixed number, so this branch
            // runs once.
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.width = bounds.width() + getTotalPaddingLeft() + getTotalPaddingRight();
                setLayoutParams(lp);
            }

            Paint.FontMetricsInt fontMetrics = hintPaint.getFontMetricsInt();
            // Baseline that centres the font's top-to-bottom box: with height 100, top -30 and
            // bottom 8 it gives (100 - 8 - 30) / 2 + 30 = 61, so the box spans 31 to 69.
            int offsetTop = (getHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            switch (textAlign) {
                case LEFT:
                    // With LEFT alignment x is the hint's left edge, pushed past a start drawable
                    // and its padding; adding scrollX keeps the hint in view when the content
                    // scrolls.
                    Drawable drawable = getCompoundDrawablesRelative()[DrawablePosition.START.ordinal()];
                    int iconOffset = 0;
                    if (drawable != null) {
                        iconOffset = getCompoundDrawablePadding() + drawable.getIntrinsicWidth();
                    }
                    canvas.drawText(hintText,0,hintText.length(), iconOffset + getPaddingLeft()
                            + getScrollX(), offsetTop, hintPaint);
                    break;

                case CENTER:
                    // With CENTER alignment x is the middle of the view, regardless of padding and
                    // drawables.
                    canvas.drawText(hintText,0, hintText.length(), (getWidth() >> 1)
                            + getScrollX(), offsetTop, hintPaint);
                    break;

                case RIGHT:
                    drawable = getCompoundDrawablesRelative()[DrawablePosition.END.ordinal()];
                    // With RIGHT alignment x is the hint's right edge, pulled in by the end
                    // drawable and its padding.
                    int iconWidth = drawable != null ? (drawable.getIntrinsicWidth() + getCompoundDrawablePadding()) : 0;
                    canvas.drawText(hintText,0, hintText.length(), getWidth() - iconWidth
                            - getPaddingRight() + getScrollX(), offsetTop, hintPaint);
                    break;
            }

            canvas.restore();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the clear icon in step with every edit, including setText calls and the clear tap.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down press is checked; returning true below consumes it, so super never sees
        // that press.
        if (clearIcon != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getX();
            boolean inClearBounds;
            if (clearIconPosition == DrawablePosition.START) {
                // For START the hit band lies between the plain left padding and the total left
                // padding, where the start drawable sits; every other position checks the matching
                // band on the right. When the slot holds no drawable, the two paddings are equal
                // and the band is empty.
                inClearBounds = x < getTotalPaddingLeft() && x > getPaddingLeft();
            } else {
                inClearBounds = x > getWidth() - getTotalPaddingRight()
                        && x < getWidth() - getPaddingRight();
            }

            int clearIconHeight = clearIcon.getBounds().height();
            final int y = (int) event.getY();
            // Vertical band of the icon's height, centred in the view: height 48 and icon 24
            // accept y strictly between 12 and 36.
            boolean inYBounds = y > (getHeight() - clearIconHeight) / 2
                    && y < (getHeight() - clearIconHeight) / 2 + clearIconHeight;

            if (inYBounds && inClearBounds) {
                // setText fires onTextChanged, which hides the icon before the listener is told.
                setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClick(this);
                }
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Replaces the self-drawn hint and keeps the framework hint blank so that only onDraw paints
     * it.
     */
    public void setCustomHint(CharSequence hint) {
        hintText = hint;
        setHint("");
        invalidate();
    }

    public void setHintTextSize(float size) {
        hintTextSize = size;
        hintPaint.setTextSize(hintTextSize);
        invalidate();
    }

    public void setOnClearBtnClickListener(OnClearClickListener listener) {
        clearClickListener = listener;
    }

    /**
     * Visibility is re-applied at once against the current text.
     */
    public void setShowClear(boolean show) {
        showClear = show;
        setClearIconVisible(getText().length() > 0);
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
        hintPaint.setTextAlign(align);
        invalidate();
    }

    public interface OnClearClickListener {

        void onClick(View view);
    }
}
