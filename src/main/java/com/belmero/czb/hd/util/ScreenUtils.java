/*
 * Reads the display metrics from the context's resources on every call, with nothing cached, and
 * derives width, height and dp-to-pixel values from them.
 */
package com.belmero.czb.hd.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, and dp to pixels.
 */
public class ScreenUtils {

    public static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    /**
     * Scales by density without rounding, e.g. 10dp at density 2.0 gives 20.0px.
     */
    public static float dp2px(Context context, float dp) {
        return dp * getMetrics(context).density;
    }
}
