/*
 * Styles a SwipeRefreshLayout with the app's spinner and background colors, and can force its
 * refreshing indicator off on the main thread after a delay.
 */
package com.belmero.czb.hd.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmero.czb.hd.R;

public class SwipeRefreshUtils {

    @SuppressLint("ResourceAsColor")
    public static void setup(SwipeRefreshLayout refreshLayout, int refreshingSize) {
        refreshLayout.setColorSchemeResources(R.color.ySwipeRefreshColor);
        // Expects SwipeRefreshLayout.DEFAULT or LARGE; setSize leaves the size unchanged for any
        // other value.
        refreshLayout.setSize(refreshingSize);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.yGray);
    }

    @SuppressLint("ResourceAsColor")
    public static void setupDefault(SwipeRefreshLayout refreshLayout) {
        setup(refreshLayout, SwipeRefreshLayout.DEFAULT);
    }

    public static void stopRefreshingAfterDefault(SwipeRefreshLayout refreshLayout) {
        stopRefreshingAfter(refreshLayout, 10000);
    }

    public static void stopRefreshingAfter(SwipeRefreshLayout refreshLayout, long delayMillis) {
        // The posted task holds the layout until it runs and switches refreshing off only if it is
        // still on, so an earlier normal stop turns it into a no-op.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (refreshLayout != null && refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }, delayMillis);
    }
}
