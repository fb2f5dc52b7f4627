/*
 * Runs the printer manager's printShopInfo on the main thread 60 seconds after startIdleTimer,
 * unless stopIdleTimer runs first.
 */
package com.belmero.czb.hd.util;

import android.os.Handler;
import android.os.Looper;

import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;

public class IdleTimer {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Runnable idleRunnable = () -> SunmiPrinterManager.getInstance().printShopInfo();

    public static void startIdleTimer() {
        if (mainHandler != null) {
            // Each call queues another run. The same Runnable instance is always posted, so
            // removeCallbacks in stopIdleTimer clears every pending run.
            mainHandler.postDelayed(idleRunnable, 60000L);
        }
    }

    public static void stopIdleTimer() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(idleRunnable);
        }
    }

}
