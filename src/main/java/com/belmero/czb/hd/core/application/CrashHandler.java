/*
 * Receives the exceptions that Cockroach intercepts and sends each one to the logger and to crash
 * reporting. Exceptions that arrive without a thread are attributed to the main looper's thread.
 * App installs it with a toast made on the main thread. The toast is shown only when the
 * build-type check passes, and the uncaught path posts it to the main looper because that callback
 * is handed the failing thread. Entering safe mode needs no action here.
 */
package com.belmero.czb.hd.core.application;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.util.NetworkUtils2;
import com.belmero.czb.hd.enums.BuildType;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Logs and reports each caught throwable. onMayBeBlackScreen() also finishes every activity listed by NetworkUtils2
 * and then ends the process.
 */
class CrashHandler extends com.by.lcyg.cockroach.ExceptionHandler {

    final App app;
    final Toast toast;

    CrashHandler(App app, Toast toast) {
        this.app = app;
        this.toast = toast;
    }

    @Override
    protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
        Logger.e(throwable, "--->onUncaughtExceptionHappened:" + thread + "<---");
        CrashReport.postCatchedException(throwable, thread);
        // Uses the same build-type check as the log adapters; the toast only signals that a crash
        // was caught, and the details stay in the log and the report.
        if (!"release".equalsIgnoreCase(BuildType.RELEASE.name())) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                toast.setText("捕捉到导致崩溃的异常");
                toast.show();
            });
        }
    }

    @Override
    protected void onBandageExceptionHappened(Throwable throwable) {
        Thread mThread = Looper.getMainLooper().getThread();
        CrashReport.postCatchedException(throwable, mThread);
        Logger.e(throwable, "--->onBandageExceptionHappened:" + mThread + "<---");
        if (!"release".equalsIgnoreCase(BuildType.RELEASE.name())) {
            throwable.printStackTrace();
            toast.setText("捕捉到异常");
            toast.show();
        }
    }

    @Override
    protected void onMayBeBlackScreen(Throwable throwable) {
        Thread mThread = Looper.getMainLooper().getThread();
        CrashReport.postCatchedException(throwable, mThread);
        Logger.e(throwable, "--->onUncaughtExceptionHappened:" + mThread + "<---");
        // Each screen that BaseActivity.onCreate registered is finished first; System.exit below
        // runs only if killProcess has not already ended the process.
        for (Activity activity : NetworkUtils2.getActivities()) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onEnterSafeMode() {

    }

}
