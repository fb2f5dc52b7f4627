/*
 * Re-pads a check box after each layout so that its text and relative compound drawables form one
 * block centred in the view. The text size comes from the paint and line count, the drawable sizes
 * from their bounds. The combined size is compared with the view size, and the leftover space is
 * split evenly into left/right and top/bottom padding.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 直接设置CheckBox的setCompoundDrawablesRelative()
 * <p>
 * 可使Drawable和文字整体居中
 */
public class DrawableCenterCheckBox extends AppCompatCheckBox {

    public DrawableCenterCheckBox(Context context) {
        super(context);
    }

    public DrawableCenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Paint textPaint = getPaint();
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Text width is measured as a single line; text height counts every line plus the extra
        // spacing between them.
        float textWidth = textPaint.measureText(getText().toString());
        float textHeight = (fontMetrics.bottom - fontMetrics.top) * getLineCount() +
                getLineSpacingExtra() * (getLineCount() - 1);
        Drawable[] drawables = getCompoundDrawablesRelative();
        int drawableTotalHeight = 0;
        int drawableTotalWidth = 0;
        int drawableMaxHeight = 0;
        int drawableMaxWidth = 0;
        int drawablePadding = 0, paddingWidth = 0, paddingHeight = 0;
        boolean hasDrawable = false;
        for (int i = 0; i < drawables.length; i++) {
            Drawable dr = drawables[i];
            if (dr != null) {
                // Start and end drawables (even indexes) grow the width, while top and bottom (odd
                // indexes) grow the height; each present drawable adds one compound drawable
                // padding on its axis.
                if (i % 2 == 0) {
                    drawableTotalWidth += dr.getBounds().right;
                    drawablePadding = getCompoundDrawablePadding();
                    paddingWidth += drawablePadding;
                    drawableMaxHeight = Math.max(drawableMaxHeight, dr.getBounds().bottom);
                } else {
                    drawableTotalHeight += dr.getBounds().bottom;
                    drawablePadding = getCompoundDrawablePadding();
                    paddingHeight += drawablePadding;
                    drawableMaxWidth = Math.max(drawableMaxWidth, dr.getBounds().right);
                }
                hasDrawable = true;
            }
        }
        // The tallest side drawable or widest top/bottom drawable is added only when it is larger
        // than the text on that axis.
        textWidth += drawableTotalWidth + (drawableMaxWidth > textWidth ? drawableMaxWidth : 0) + paddingWidth;
        textHeight += drawableTotalHeight + (drawableMaxHeight > textHeight ? drawableMaxHeight : 0) + paddingHeight;
        int maxWidth = (int) Math.max(getWidth(), textWidth);
        int maxHeight = (int) Math.max(getHeight(), textHeight);
        // For example, a 48px-tall view holding one 20px line and no top or bottom drawable gets
        // (48 - 20) / 2 = 14px of top and bottom padding.
        int contentPaddingHorizontal = (int) (maxWidth - textWidth) / 2;
        int contentPaddingVertical = (int) (maxHeight - textHeight) / 2;
        // Padding is touched only when at least one drawable is present.
        if (hasDrawable) {
            setPadding(contentPaddingHorizontal, contentPaddingVertical, contentPaddingHorizontal,
                    contentPaddingVertical);
        }
    }
}
