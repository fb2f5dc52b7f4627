/*
 * Sizes a TextView's compound drawables to configured dimensions and pads the view so the text and
 * drawables sit together in its centre. The constructor reads drawableWidth and drawableHeight,
 * then passes the existing drawables back through setCompoundDrawablesRelative, which applies
 * those sizes as bounds. onLayout reads those bounds to measure the whole content and sets equal
 * padding on opposite sides.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.belmero.czb.hd.R;

public class SizedDrawableCenterTextView extends AppCompatTextView {

    /**
     * Both fields are -1 when not configured, and a custom size is used only when both are set.
     */
    private int drawableWidth;
    private int drawableHeight;

    public SizedDrawableCenterTextView(Context context) {
        this(context, null);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 文字部分
        Paint paint = getPaint();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        float textWidth = paint.measureText(getText().toString());
        // Height counts each line at the font's full top-to-bottom height plus the extra spacing
        // between lines, while width measures the whole text as one line.
        float textHeight = (fontMetrics.bottom - fontMetrics.top) * getLineCount() + getLineSpacingExtra() * (getLineCount() - 1);

        Drawable[] drawables = getCompoundDrawablesRelative();
        int left_h = 0;
        int right_h = 0;
        int left_w = 0;
        int right_w = 0;


        int h_padding = 0;
        int v_padding = 0;

        boolean isSetDrawables = false;
        // Drawables come as start, top, end, bottom. Even indices are side drawables, whose widths
        // add up with one padding each while their tallest height is kept. Odd indices are top and
        // bottom, whose heights add up while their widest width is kept.
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                if (i % 2 == 0) {//水平
                    left_h += drawable.getBounds().right;
                    h_padding += getCompoundDrawablePadding();
                    left_w = Math.max(left_w, drawable.getBounds().bottom);
                } else {
                    right_h += drawable.getBounds().bottom;
                    v_padding += getCompoundDrawablePadding();
                    right_w = Math.max(right_w, drawable.getBounds().right);
                }
                isSetDrawables = true;
            }
        }
        // A side drawable's height or a top/bottom drawable's width counts only when it exceeds
        // the text in that direction, and then it is added to the text's extent.
        float total_w = textWidth + (right_w > textWidth ? right_w : 0) + left_h + h_padding;
        float total_h = textHeight + (left_w > textHeight ? left_w : 0) + right_h + v_padding;


        // Taking the larger value keeps the padding from going negative when the content is bigger
        // than the view.
        int width = (int) Math.max(getWidth(), total_w);
        int height = (int) Math.max(getHeight(), total_h);

        // The free space is split evenly. For example, width 300 with text 100, a 24 px start icon
        // and padding 8 gives a total of 132 and 84 px on each side.
        h_padding = (int) (width - total_w) / 2;
        v_padding = (int) (height - total_h) / 2;

        // Views with no drawables keep their own padding.
        if (isSetDrawables) {
            this.setPadding(h_padding, v_padding, h_padding, v_padding);
        }
    }

    /**
     * Gives each non-null drawable bounds from 0,0 before TextView stores it. All four sides
     * follow the same rule: both configured dimensions, or else the intrinsic size.
     */
    @Override
    public void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top, @Nullable Drawable end, @Nullable Drawable bottom) {
        // 按配置的宽高设置图片边界，未配置时使用图片原始大小
        if (start != null)
            if (drawableWidth != -1) {
                if (drawableHeight != -1) {
                    start.setBounds(0, 0, drawableWidth, drawableHeight);
                } else {
                    start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
                }
            } else {
                start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
            }
        if (end != null)
            if (drawableWidth != -1) {
                if (drawableHeight != -1) {
                    end.setBounds(0, 0, drawableWidth, drawableHeight);
                } else {
                    end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
                }
            } else {
                end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
            }
        if (top != null)
            if (drawableWidth != -1) {
                if (drawableHeight != -1) {
                    top.setBounds(0, 0, drawableWidth, drawableHeight);
                } else {
                    top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
                }
            } else {
                top.setBounds(0, 0, top.getIntrinsicWidth(), top.getIntrinsicHeight());
            }
        if (bottom != null)
            if (drawableWidth != -1) {
                if (drawableHeight != -1) {
                    bottom.setBounds(0, 0, drawableWidth, drawableHeight);
                } else {
                    bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
                }
            } else {
                bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight());
            }
        super.setCompoundDrawablesRelative(start, top, end, bottom);
    }

    public SizedDrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SizedDrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DrawableCenterTextView);
        // Index 1 of the DrawableCenterTextView styleable is read as the width and index 0 as the
        // height.
        drawableWidth = typedArray.getDimensionPixelSize(1, -1);
        drawableHeight = typedArray.getDimensionPixelSize(0, -1);
        typedArray.recycle();
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Passing the XML drawables back through the override gives them the configured bounds.
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


}
