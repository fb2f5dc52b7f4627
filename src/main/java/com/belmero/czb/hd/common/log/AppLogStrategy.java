package com.belmero.czb.hd.common.log;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * Writes each formatted log line to the system log (logcat) under the given tag.
 */
public class AppLogStrategy implements LogStrategy {

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? "LCYG" : tag, message);
    }
}
