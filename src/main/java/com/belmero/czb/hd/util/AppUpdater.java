/*
 * Downloads an update APK through the system DownloadManager and then hands it to the package
 * installer. One static downloadId links the calls: startDownload sets it, and isDownloading,
 * queryDownloadProgress and cancelDownload read it. cancelDownload and installApk set it back to
 * -1, which means no download. A screen polls sendDownloadProgress with its Handler to get byte
 * counts and status as a Message.
 */
package com.belmero.czb.hd.util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.by.lcyg.lib_img_sel.utils.ImageCacheUtils;
import com.belmero.czb.hd.core.application.App;
import com.belmero.czb.hd.R;

import java.io.File;

public class AppUpdater {

    /**
     * The id from DownloadManager.enqueue, or -1 when no download is tracked.
     */
    private static long downloadId = -1;

    public static final Uri DOWNLOAD_PROVIDER_URI = Uri.parse("content://downloads/my_downloads");

    public static void cancelDownload(Context context) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Nothing happens unless an id is recorded. After the cancel the id is reset, so
        // isDownloading returns false.
        if (downloadManager != null && downloadId != -1) {
            // 取消下载清空文件名
            downloadManager.remove(downloadId);

            SpUtils.remove("upgradeFileName");

            // 清空下载目录
            File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

            if (file != null) {
                ImageCacheUtils.clearDirectory(file.getPath());
            }

            downloadId = -1;
        }
    }

    private static int[] queryDownloadProgress() {

        // Defaults used when no row matches: -1 downloaded, -1 total and status 0.
        int[] bytes = { -1, -1, 0 };

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor cursor = null;

        try {
            DownloadManager downloadManager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                cursor = downloadManager.query(query);
            }

            if (cursor != null && cursor.moveToFirst()) {

                bytes[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // DownloadManager reports a total of -1 until the size is known, so callers must
                // handle a negative total.
                bytes[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytes[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return bytes;
    }

    public static void startDownload(Context context, String url, File file) throws Exception {

        // When the downloads provider is disabled, the method opens its settings page and returns
        // without enqueuing, and downloadId keeps its old value.
        if (!isDownloadManagerEnabled(context)) {

            // 下载管理器被禁用时 打开其应用详情页
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.android.providers.downloads"));
                context.startActivity(intent);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // Some devices have no details screen for the package, so the general app list is
                // opened instead.
                context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
            }

            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(context.getResources().getString(R.string.app_name) + "正在下载更新");
        // 设置下载通知是否显示在下载页面可视化的界面中
        request.setVisibleInDownloadsUi(true);

        // The downloads folder is emptied before the new request is queued.
        File root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (root != null) {
            ImageCacheUtils.clearDirectory(root.getPath());
        }

        request.setDestinationUri(Uri.fromFile(file));

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is recorded only when the service is available. Otherwise it stays as it was.
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }
    }

    private static boolean isDownloadManagerEnabled(Context context) {
        // Returns false for all three disabled states and true for the enabled and default states.
        int stateCode = context.getApplicationContext().getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");

        return stateCode != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && stateCode != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                && stateCode != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    public static void installApk(Context context, File file) {

        if (file == null) {
            return;
        }

        grantFileExecutePermission(file.getAbsolutePath());

        // 通过隐式意图调用系统安装程序安装APK
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK is required because the context passed in may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Android 7.0 开始 使用 FileProvider 转换URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri uri = FileProvider.getUriForFile(context, "com.belmero.czb.hd.file_provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }

        context.startActivity(intent);

        // Clearing the id here lets isDownloading allow a new download.
        downloadId = -1;
    }

    public static boolean isDownloading() {
        if (downloadId != -1) {
            ToastUtils.showCentered("下载更新中 请稍后...");
            return true;
        }
        return false;
    }

    // 修改文件权限
    private static void grantFileExecutePermission(String apkPath) {
        File apkFile = new File(apkPath);
        // ownerOnly is false, so read and execute permission is set for all users, not just the
        // owner.
        apkFile.setReadable(true, false);
        apkFile.setExecutable(true, false);
    }

    /**
     * Sends what 0, arg1 with bytes so far, arg2 with total bytes, and obj with the status boxed
     * as an Integer.
     */
    public static void sendDownloadProgress(Handler handler) {

        int[] r = AppUpdater.queryDownloadProgress();

        // 通知当前下载进度
        Message.obtain(handler, 0, r[0], r[1], r[2]).sendToTarget();
    }
}
