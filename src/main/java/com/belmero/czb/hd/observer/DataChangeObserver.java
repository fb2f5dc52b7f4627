/*
 * Listens for content changes and, on each callback, passes the handler given at construction to
 * AppUpdater.sendDownloadProgress; ContentObserver also delivers onChange on that handler.
 */
package com.belmero.czb.hd.observer;

import android.database.ContentObserver;
import android.os.Handler;

import com.belmero.czb.hd.util.AppUpdater;

public class DataChangeObserver extends ContentObserver {

    private Handler handler;

    public DataChangeObserver(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        // 当数据表发生变化时，这里会被回调
        AppUpdater.sendDownloadProgress(handler);
    }
}
