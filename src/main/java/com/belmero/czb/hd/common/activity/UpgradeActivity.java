package com.belmero.czb.hd.common.activity;

import android.app.DownloadManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.UpgradeInfo;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.util.AppUpdater;
import com.belmero.czb.hd.util.SpUtils;

import java.io.File;

/**
 * 版本升级. Shows the newer version passed under "VERSION" and downloads it through AppUpdater
 * into the app's Downloads folder. The file name is stored under "upgradeFileName", which
 * DownloadCompleteReceiver reads to install the package once the download completes.
 */
public class UpgradeActivity extends BaseActivity {

    private UpgradeInfo upgradeInfo;
    private ProgressBar progressBar;
    private TextView progressText;

    /**
     * Receives what 0 from AppUpdater.sendDownloadProgress: arg1 bytes so far, arg2 total bytes,
     * obj the DownloadManager status. Polls again every 500 ms until the download ends.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper(), msg -> {
        int status = (int) msg.obj;
        if (msg.arg2 > 0) {
            int percent = (int) (msg.arg1 * 100L / msg.arg2);
            progressBar.setProgress(percent);
            progressText.setText(percent + "%");
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            progressText.setText("下载完成");
        } else if (status == DownloadManager.STATUS_FAILED || status == 0) {
            // Status 0: no download row, e.g. the download manager was disabled and nothing queued.
            progressText.setText("下载失败");
            findViewById(R.id.upgrade_button).setEnabled(true);
        } else {
            scheduleProgress();
        }
        return true;
    });

    private final Runnable progressTask = () -> AppUpdater.sendDownloadProgress(progressHandler);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void init() {
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        findViewById(R.id.upgrade_button).setOnClickListener(v -> startDownload());
        findViewById(R.id.cancel_button).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        upgradeInfo = (UpgradeInfo) getIntent().getSerializableExtra("VERSION");
        if (upgradeInfo == null) {
            finish();
            return;
        }
        TextView versionText = findViewById(R.id.version_text);
        versionText.setText("发现新版本 " + upgradeInfo.getVersionName());
        TextView contentText = findViewById(R.id.content_text);
        contentText.setText(upgradeInfo.getDescription());
    }

    /**
     * 下载新版本
     */
    private void startDownload() {
        File root = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (root == null) {
            showToastMessage("存储不可用");
            return;
        }
        String fileName = "upgrade_" + upgradeInfo.getVersionCode() + ".apk";
        try {
            // startDownload empties the folder first, so the name is stored after it returns.
            AppUpdater.startDownload(this, upgradeInfo.getDownloadUrl(), new File(root, fileName));
        } catch (Exception e) {
            showToastMessage("下载失败");
            return;
        }
        SpUtils.put("upgradeFileName", fileName);
        findViewById(R.id.upgrade_button).setEnabled(false);
        progressText.setText("0%");
        scheduleProgress();
    }

    private void scheduleProgress() {
        handler.postDelayed(progressTask, 500);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressTask);
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
