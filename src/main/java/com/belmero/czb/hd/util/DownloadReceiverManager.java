/*
 * Keeps one DownloadCompleteReceiver per process for DownloadManager.ACTION_DOWNLOAD_COMPLETE
 * broadcasts. register is idempotent while a receiver exists. unregister drops the receiver, so a
 * later register creates a new one. Both use the application context, so the registration does not
 * depend on an Activity.
 */
package com.belmero.czb.hd.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;

import com.belmero.czb.hd.core.broadcast.DownloadCompleteReceiver;

public class DownloadReceiverManager {

    private DownloadCompleteReceiver receiver;
    private static DownloadReceiverManager instance;

    private DownloadReceiverManager() {
    }

    /**
     * Lazily created with no locking.
     */
    public static DownloadReceiverManager getInstance() {

        if (instance == null) {
            instance = new DownloadReceiverManager();
        }

        return instance;
    }

    public void register(Context context) {

        if (receiver == null) {

            receiver = new DownloadCompleteReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

            context.getApplicationContext().registerReceiver(receiver, intentFilter);
        }
    }

    public void unregister(Context context) {

        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // Nulling the receiver lets register work again and keeps a second unregister from
            // doing anything.
            receiver = null;
        }
    }
}
