/*
 * Keeps an app clock in sysTimeMillis: start seeds it from the saved "sysTime" text, parsed by
 * DateUtils.parse, or from the device clock when that text is empty, then a Timer runs
 * ClockTickTask to add 1000 ms every second; stop cancels both.
 */
package com.belmero.czb.hd.util;

import android.text.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ClockTimer {

    static long sysTimeMillis;              // 系统时间（毫秒）
    private static Timer timer;             // 定时器
    private static TimerTask tickTask;      // 计时任务

    public static void start() {
        // Cancels any earlier timer first so repeated start calls leave only one task ticking.
        stop();

        String syncTime = SpUtils.getString("sysTime");
        if (!TextUtils.isEmpty(syncTime))
            sysTimeMillis = DateUtils.parse(syncTime).getTime();
        else sysTimeMillis = System.currentTimeMillis();

        timer = new Timer();
        tickTask = new ClockTickTask();
        timer.schedule(tickTask, 1000, 1000);
    }

    public static void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
    }

}
