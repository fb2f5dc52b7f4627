/*
 * Sets up process-wide services when the application starts and pauses network work when the app
 * leaves the foreground. onCreate fixes the default time zone and publishes the singleton. It then
 * installs logging, storage, lifecycle and screen-off hooks, crash handling, the download and
 * printer services and the fragment library. Crash reporting starts only once privacy consent is
 * stored. onEnterBackground runs on screen off and when the UI is hidden; it disconnects MQTT and
 * stops the sync and clock timers, while onActivityResumed restarts sync unless offline.
 * AppFlags.debugMode makes one resume, and every background event, skip this work.
 */
package com.belmero.czb.hd.core.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.by.lcyg.lib_img_sel.utils.ImageCacheUtils;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.c.g.printer.SunmiPrinterManager;
import com.belmero.czb.hd.common.log.AppLogStrategy;
import com.belmero.czb.hd.common.log.DiskFormatStrategy;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.ClockTimer;
import com.belmero.czb.hd.util.DownloadReceiverManager;
import com.belmero.czb.hd.util.FileUtils;
import com.belmero.czb.hd.util.MqttManager;
import com.belmero.czb.hd.util.SoundEffectUtils;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.SyncScheduler;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.TimeZone;

public class App extends Application {

    /**
     * Set in onCreate right after the time zone, so getInstance returns null until the application
     * object has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Set to true by onEnterBackground before its debug-mode early return, so it changes even when
     * nothing is stopped.
     */
    boolean inBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Makes GMT+8 the default for every date and time formatted in the process, whatever the
        // device setting is.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        App.instance = this;
        initLogger();
        ObjectBoxManager.init(this);
        registerActivityLifecycle();
        registerScreenOffReceiver();
        initCrashHandler();
        DownloadReceiverManager.getInstance().register(this);
        SunmiPrinterManager.getInstance().bind(this);
        me.yokeyword.fragmentation.Fragmentation.FragmentationBuilder builder = me.yokeyword.fragmentation.Fragmentation.builder();
        builder.debug(false);
        // Exceptions the fragment library passes to its handler are posted to crash reporting as
        // caught exceptions.
        builder.handleException(CrashReport::postCatchedException);
        builder.install();
        ImageCacheUtils.initCacheDir(ImageCacheUtils.getCacheDir(this));
        ImageCacheUtils.initCacheDir(FileUtils.getImageCacheDir(App.this));
        // Crash reporting starts only after the user has agreed to the privacy policy; the default
        // false keeps it off on first launch.
        if (SpUtils.getBoolean("isAgreePrivacy", false)) {  // 用户是否同意隐私政策
            AppHelper.initCrashReport(this);
        }
    }

    /**
     * 初始化 logger
     */
    private void initLogger() {
        PrettyFormatStrategy.Builder config = PrettyFormatStrategy.newBuilder();
        config.logStrategy(new AppLogStrategy());
        config.tag("LCYG");
        PrettyFormatStrategy logConfig = config.build();

        // Two adapters are added: this one prints to logcat through AppLogStrategy, and the one
        // below writes to disk; each decides per call through its own isLoggable.
        Logger.addLogAdapter(new LogEnabledFilter(this, logConfig));

        DiskFormatStrategy pretty = DiskFormatStrategy.newBuilder().build();
        Logger.addLogAdapter(new LogEnabledChecker(this, pretty));
    }

    /**
     * 注册 activity 生命周期
     */
    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallback(this));
    }

    /**
     * 注册屏幕关闭广播
     */
    private void registerScreenOffReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        // Screen-off goes straight to onEnterBackground, so locking the device pauses the same
        // work as leaving the app.
        registerReceiver(new ScreenOffReceiver(this), filter);
    }

    /**
     * 初始化崩溃监听
     */
    private void initCrashHandler() {
        // Made here on the main thread so that CrashHandler can reuse one toast, setting only its
        // text, from its callbacks.
        Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        com.by.lcyg.cockroach.Cockroach.install(this, new CrashHandler(this, toast));
    }

    /**
     * 返回前台
     *
     * @param activity 当前activity
     */
    final void onActivityResumed(Activity activity) {
        // In debug mode the first resume only clears the flag, so sound effects and sync start
        // from the next resume onward.
        if (AppFlags.debugMode) {
            AppFlags.debugMode = false;
        } else {
            SoundEffectUtils.enableSoundEffects(activity);
            if (!AppFlags.offlineMode) {
                SyncScheduler.start();
            }
        }
    }

    /**
     * 进入后台
     */
    final void onEnterBackground() {
        inBackground = true;
        // Debug mode marks the app as in the background but keeps MQTT, sync and the clock
        // running.
        if (AppFlags.debugMode) {
            return;
        }
        MqttManager.getInstance().disconnect();
        SoundEffectUtils.restoreSoundEffects();
        SyncScheduler.stop();
        ClockTimer.stop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI is hidden, which is treated as
        // entering the background; together with the screen-off receiver, the stop calls can run
        // twice in a row.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            this.onEnterBackground();
        }
    }

}
