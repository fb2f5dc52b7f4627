/*
 * Renders a view into a Bitmap, including a view that was never attached to the screen.
 * layoutForCapture must run first. It lays the view out at screen size, measures it with exactly
 * the screen width and at most the screen height, then lays it out again at the requested width
 * and height. captureView then draws it through the drawing cache.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

/** 通过View 制作截图 手动layout **/
public class ViewCapture {

    /**
     * Needs a view that is already laid out with a non-zero size, so that getDrawingCache has
     * something to return.
     */
    static Bitmap captureView(View view) {

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(-1);

        view.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        view.destroyDrawingCache();

        return bitmap;
    }

    static View layoutForCapture(Context context, View w, int width, int height) {

        DisplayMetrics metrics = ScreenUtils.getMetrics(context);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 设置 根布局的大小
        w.layout(0, 0, screenWidth, screenHeight);
        // 只测量
        w.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY)
                , View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        // 设置期望的图片的大小
        w.layout(0, 0, width, height);

        return w;
    }



}
