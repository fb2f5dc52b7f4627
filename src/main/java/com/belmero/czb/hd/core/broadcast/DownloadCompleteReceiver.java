/*
 * On a download-complete broadcast, installs the APK named by the saved "upgradeFileName"
 * preference from the app's external Downloads directory.
 */
package com.belmero.czb.hd.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.SpUtils;

import java.io.File;

/**
 * 下载完成广播接收
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String fileName = SpUtils.getString("upgradeFileName");
        // With no saved name there is no pending upgrade, so nothing is installed.
        if (TextUtils.isEmpty(fileName))
            return;

        // The intent is not read, so any completed download triggers installation of the saved
        // file name.
        File apkFile= new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        AppUpdater.installApk(context, apkFile);
    }
}
