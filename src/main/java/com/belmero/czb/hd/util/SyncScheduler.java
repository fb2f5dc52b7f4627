/*
 * Runs SyncTimerTask right away and then every five minutes on its own Timer thread; start
 * replaces any running schedule and stop cancels it.
 */
package com.belmero.czb.hd.util;

import java.util.Timer;
import java.util.TimerTask;

public class SyncScheduler {

    private static Timer timer;             // 定时器
    private static TimerTask task;          // 计时任务

    public static void start() {
        stop();

        // A cancelled Timer or TimerTask cannot be scheduled again, so each start builds new ones.
        timer = new Timer();
        task = new SyncTimerTask();
        // 每5分钟执行一次
        timer.schedule(task, 0, 300000L);
    }

    public static void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
