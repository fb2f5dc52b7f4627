// Stand-in for XPopup's XPopupUtils (com.github.li-xiaojun:XPopup, not served by any registry): screen sizes and unit conversion.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class XPopupUtils {

    private XPopupUtils() {
    }

    /** Width of the app's area, in px. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's area (the screen less the navigation bar), in px. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full height of the screen, in px. */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getAppHeight(context);
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    public static int getStatusBarHeight() {
        return systemDimension("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimension("navigation_bar_height");
    }

    private static int systemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Whether the window shows a navigation bar. */
    public static boolean isNavBarVisible(Window window) {
        if (window == null) {
            return false;
        }
        View navigationBar = window.getDecorView().findViewById(android.R.id.navigationBarBackground);
        return navigationBar != null && navigationBar.getVisibility() == View.VISIBLE;
    }

    public static int dp2px(Context context, float dpValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dpValue * metrics.density + 0.5f);
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
