/*
 * Centres compound drawables together with the text by shifting the canvas before the normal text
 * view drawing. onDraw resets gravity on each pass. For a left, top or right drawable it switches
 * gravity so the content starts at one side, then translates the canvas by the amount that brings
 * the combined text-and-icon block to the middle.
 */
package com.belmero.czb.hd.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可使Drawable和文字整体居中
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre gravity is the default and stays when there is only a bottom drawable or none;
        // each branch below overrides it.
        setGravity(Gravity.CENTER);
        // 抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        // 获取四周Drawable[left,top,right,bottom]
        Drawable[] drawables = getCompoundDrawables();
        // 左边
        Drawable leftDrawable = drawables[0];
        // The text is pushed to the left edge, then the block is moved right by half the free
        // width: width 300, text 100, icon 24 and padding 8 give a 132px block and a shift of 84.
        if (leftDrawable != null) {
            setGravity(Gravity.CENTER_VERTICAL);
            // 获取文字宽度
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth = textWidth + leftDrawable.getIntrinsicWidth() + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        // 上边
        Drawable topDrawable = drawables[1];
        // The same shift vertically for a top drawable, using the measured glyph height of the
        // text rather than the line height.
        if (topDrawable != null) {
            setGravity(Gravity.CENTER_HORIZONTAL);
            Rect rect = new Rect();
            // 获取文字高度
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), rect);
            float textHeight = rect.height();
            int drawablePadding = getCompoundDrawablePadding();
            float bodyHeight = textHeight + drawablePadding + topDrawable.getIntrinsicHeight();
            canvas.translate(0, (getHeight() - bodyHeight) / 2);
        }
        // 右边
        Drawable rightDrawable = drawables[2];
        // With end gravity the block sits on the right, so the shift is negative: the same 300px
        // example moves it left by 84.
        if (rightDrawable != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            // 获取文字宽度
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float bodyWidth = textWidth + rightDrawable.getIntrinsicWidth() + drawablePadding;
            canvas.translate((bodyWidth - getWidth()) / 2, 0);
        }
        // Drawing happens on the translated canvas, so the shift applies to the text and drawables
        // alike.
        super.onDraw(canvas);
    }
}
