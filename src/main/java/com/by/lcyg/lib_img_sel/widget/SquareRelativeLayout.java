/*
 * Makes a RelativeLayout square: it measures its width from its spec and passes that width as both
 * the width and the height spec.
 */
package com.by.lcyg.lib_img_sel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures itself from the specs first, so that getMeasuredWidth below returns the width.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The exact width spec is used for both dimensions, so the layout is always width by
        // width. For example, a 300 px wide, 500 px tall spec gives 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
