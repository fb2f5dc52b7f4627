/*
 * Gathers static helpers that the app calls from many screens. Payment text is built by splitting
 * pay modes and turning each one into a PayMode label through resolvePayMode. Weight units and the
 * extra-fee name are read from TenantConfigDao, and the extra-fee name is cached in
 * AppFlags.urlPrefix, which clearAppCache empties. clearAppCache tears down connections, deletes
 * the ObjectBox store and caches, and restores preference defaults. The rest builds dialogs, date
 * spans, piece and weight text, rewritten page URLs and one shared tag style.
 */
package com.belmero.czb.hd.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.by.lcyg.lib_img_sel.utils.ImageCacheUtils;
import com.iflytek.cloud.SpeechUtility;
import com.belmero.czb.hd.R;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BuildType;
import com.belmero.czb.hd.enums.PayMode;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.core.application.App;
import com.belmero.czb.hd.core.ui.TagStyle;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.c.g.printer.BluetoothPrinter;
import com.belmero.czb.hd.util.DateUtils.DateFormatType;
import com.tencent.bugly.crashreport.CrashReport;

import io.objectbox.BoxStore;

import java.io.File;
import java.util.Date;
import java.util.List;

public class AppHelper {

    /**
     * Built once by getSplitTag and kept for the life of the process, so the resources of the
     * first context passed in fix its look.
     */
    private static TagStyle splitTag;

    /**
     * Passes true, so YH entries are dropped from a comma-separated list.
     */
    public static String formatPayModesSkipZero(String payModes) {

        return formatPayModes(payModes, true);
    }

    public static String formatPayModes(String payModes, boolean skipZero) {

        if (TextUtils.isEmpty(payModes)) return "";

        StringBuilder builder = new StringBuilder();

        // Only a list that contains a comma is filtered, so a lone "YH" still gets YH's label even
        // when skipZero is set.
        if (payModes.contains(",")) {

            // String.split drops trailing empty pieces, so "A," behaves like "A". An inner empty
            // piece, as in "A,,B", reaches resolvePayMode as "" and makes it throw.
            String[] array = payModes.split(",");

            for (int i = 0; i < array.length; i++) {

                // With skipZero, YH entries are dropped. A "+" goes between each pair of kept
                // entries. For example, "YH,A" gives only A's label.
                if (!skipZero || !PayMode.YH.name().equals(array[i])) {

                    // The separator depends on builder length rather than on the index, so skipped
                    // leading entries leave no stray "+" at the start.
                    if (builder.length() > 0) {

                        builder.append("+");
                    }

                    builder.append(getPayModeLabel(array[i]));
                }
            }
        } else {
            builder.append(getPayModeLabel(payModes));
        }

        return builder.toString();
    }

    public static String formatPayItemsSkipZero(List<PaymentRecord> payItems) {

        return formatPayItems(payItems, true);
    }

    /**
     * Works like formatPayModes but reads the mode from each record. When ignoreZero is set and
     * every record is YH, the result is "".
     */
    public static String formatPayItems(List<PaymentRecord> payItems, boolean ignoreZero) {

        if (payItems == null || payItems.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < payItems.size(); i++) {

            PaymentRecord item = payItems.get(i);

            if (!ignoreZero || !PayMode.YH.name().equals(item.getPayMode())) {

                if (builder.length() > 0) {

                    builder.append("+");
                }

                builder.append(getPayModeLabel(item.getPayMode()));
            }
        }

        return builder.toString();
    }

    /**
     * Nothing is filtered here. Each record adds its label followed by DecimalUtils.formatAbs of
     * its money, so two records give label1 money1 + label2 money2 with no spaces.
     */
    public static String formatPayItemsFull(List<PaymentRecord> payItems, boolean allowNegativeValue) {

        if (payItems == null || payItems.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < payItems.size(); i++) {

            PaymentRecord item = payItems.get(i);

            builder.append(getPayModeLabel(item.getPayMode()))
                    .append(DecimalUtils.formatAbs(item.getMoney(), allowNegativeValue));

            // The separator goes after every record except the last. This matches the length check
            // used elsewhere because no record is skipped.
            if (i != payItems.size() - 1) {
                builder.append("+");
            }
        }

        return builder.toString();
    }

    public static String getPayModeLabel(String payMode) {

        return resolvePayMode(payMode, false);
    }

    /**
     * PayMode.valueOf throws for null or for any name that is not a constant, so stored modes
     * must match exactly. Only YH with ignoreZero gets the fixed label. getPayModeLabel passes
     * false, so it always uses getV().
     */
    public static String resolvePayMode(String payMode, boolean ignoreZero) {

        PayMode payType = PayMode.valueOf(payMode);

        if (payType == PayMode.YH && ignoreZero) return "抹零";

        return payType.getV();
    }

    /**
     * The crash reporter is set up with a device id from DeviceIdUtils.
     * SpeechUtility.createUtility then registers the iFlytek appid, and only after that does
     * TtsSpeaker initialise.
     */
    public static void initCrashReport(Context context) {

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);

        strategy.setDeviceID(DeviceIdUtils.getUniqueId());

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID",
                !"release".equalsIgnoreCase(BuildType.RELEASE.name()),
                strategy);

        if (!TextUtils.isEmpty("YOUR_IFLYTEK_APP_ID")) {
            SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID");
            TtsSpeaker.getInstance().init();
        }
    }

    /**
     * The steps run in this order: stop the printer, sync, clock and MQTT connections, delete the
     * database, delete the cache folders, remove preference keys, then write the default
     * versionCode and requestUrl.
     */
    public static void clearAppCache() {

        // 释放蓝牙打印机资源
        BluetoothPrinter.disconnect();
        // 停止同步任务
        SyncScheduler.stop();
        // 停止服务器时间同步任务
        ClockTimer.stop();
        // 释放 mqtt 资源
        MqttManager.getInstance().disconnect();

        // 重置数据库
        closeDatabase();

        // 删除应用缓存
        FileUtils.deleteFile(App.getInstance().getCacheDir(), true);

        // 删除图片缓存
        FileUtils.deleteFile(new File(App.getInstance().getFilesDir().getParent()
                + File.separator + "image_cache"), true);

        // 删除升级文件缓存
        SpUtils.remove("upgradeFileName");

        // getExternalFilesDir returns null when shared storage is not available, so the downloads
        // folder is cleared only when one exists.
        File root = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (root != null) {
            ImageCacheUtils.clearDirectory(root.getPath());
        }

        SpUtils.remove("employeeID");

        // 下次登录时 初始化数据
        SpUtils.remove("isInitData");

        // 清除管理员错误标记
        SpUtils.remove("adminError");

        // 最近一次同步时间
        SpUtils.remove("lastSyncTime");

        // 小程序二维码路径
        SpUtils.remove("miniProgramQrPath");

        // 支付二维码路径
        SpUtils.remove("payQrPath");

        // 清除最近的商品类型
        SpUtils.remove("lastProductType");

        // 恢复默认版本号与接口地址
        SpUtils.put("versionCode", 123);
        // These two keys are written with default values rather than removed, so later reads still
        // find a value.
        SpUtils.put("requestUrl", "https://server.example/api/");

        // urlPrefix holds the extra-fee name, as initExtraFee shows. Emptying it makes the next
        // getExtraFee call read the tenant config again.
        AppFlags.urlPrefix = "";
        AppFlags.serverPrefix = "";
    }

    private static void closeDatabase() {

        BoxStore boxStore = ObjectBoxManager.getBoxStore();
        // ObjectBox only deletes the store's files once the store is closed, so close must come
        // before deleteAllFiles.
        boxStore.close();

        boxStore.deleteAllFiles();

        ObjectBoxManager.close();
    }

    /**
     * Loads the name eagerly. getExtraFee does the same lookup lazily whenever the cached value is
     * empty.
     */
    public static void initExtraFee() {

        AppFlags.urlPrefix = TenantConfigDao.getInstance().getValueWithDefault(PermissionKey.EXTRA_NAME.name(), "附加费");
    }

    public static String getExtraFee() {

        if (TextUtils.isEmpty(AppFlags.urlPrefix)) {
            AppFlags.urlPrefix = TenantConfigDao.getInstance()
                    .getValueWithDefault(PermissionKey.EXTRA_NAME.name(), "附加费");
        }

        return AppFlags.urlPrefix;
    }

    /**
     * True only for config value "2". A missing value falls back to "0" and gives false.
     */
    public static boolean isKilogramUnit() {

        return TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.PRODUCT_WEIGHT_UNIT.name(), "0").equals("2");
    }

    public static String getWeightUnit() {

        String weightUnit = TenantConfigDao.getInstance()
                .getValueWithDefault(PermissionKey.PRODUCT_WEIGHT_UNIT.name(), "0");

        // Any value other than "1" or "2", including the default "0", gives "" so weights show
        // with no unit.
        switch (weightUnit) {

            case "1":
                return "斤";
            case "2":
                return "kg";
            default:
                return "";
        }
    }

    /**
     * Returns true, after showing a dialog, for every user whose stored employeeCode is not
     * exactly "0000", and that includes a missing code. The caller should stop when it gets true.
     */
    public static boolean denyWithoutPermission(Context context) {

        if (!TextUtils.equals(SpUtils.getString("employeeCode"), "0000")) {

            new MaterialDialog.Builder(context)
                    .title("系统提示")
                    .content("当前用户无操作权限")
                    .positiveText("确定")
                    .build().show();

            return true;
        }

        return false;
    }

    public static void showNoBrowserDialog(Context context) {

        new MaterialDialog.Builder(context)
                .title("系统提示")
                .content("未找到浏览器，请安装后重试")
                .positiveText("确定")
                .build().show();
    }

    public static void playNotificationSound(Context context) {

        Uri alarmUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The ringtone is looked up with the application context rather than the caller's context.
        Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), alarmUrl);

        r.play();
    }

    /**
     * The dialog is posted to the main looper, so this can be called from any thread. The dialog
     * cannot be cancelled, and dismissing it finishes the activity.
     */
    public static void showDataErrorDialog(Activity activity) {

        // 显示数据异常信息
        new Handler(Looper.getMainLooper()).post(() ->
                new MaterialDialog.Builder(activity)
                        .title("系统提示")
                        .content("数据异常 请返回重试")
                        .positiveText("确定")
                        .dismissListener((DialogInterface.OnDismissListener) dialog -> activity.finish())
                        .cancelable(false)
                        .build().show());
    }

    /**
     * The same dialog as showDataErrorDialog, but the activity stays open and the callback decides
     * what the positive button does.
     */
    public static void showDataErrorDialogWithCallback(Activity activity, MaterialDialog.SingleButtonCallback callback) {

        // 显示数据异常信息
        new Handler(Looper.getMainLooper()).post(() ->
                new MaterialDialog.Builder(activity)
                        .title("系统提示")
                        .content("数据异常 请返回重试")
                        .positiveText("确定")
                        .onPositive(callback)
                        .cancelable(false)
                        .build().show());
    }

    /**
     * When either date is null or both are the same instant, only the begin date is shown, with
     * ONLY_MONTH_SEC. Otherwise the begin date uses ONLY_MONTH_DAY and the end date follows after
     * two spaces. A non-empty prefix is placed on a new line after the dates.
     */
    public static SpannableStringBuilder buildColoredDateRange(Context context, Date beginDate, Date endDate, String prefix) {

        SpanUtils.Builder builder = SpanUtils.empty();

        if (beginDate == null || endDate == null || beginDate.getTime() == endDate.getTime()) {
            builder.append2(DateUtils.format(beginDate, DateFormatType.ONLY_MONTH_SEC));
        } else {
            builder.append2(DateUtils.format(beginDate, DateFormatType.ONLY_MONTH_DAY));
            builder.foreground(Color.BLACK);
            builder.append2("  " + DateUtils.format(endDate, DateFormatType.ONLY_MONTH_SEC));
            builder.foreground(context.getResources().getColor(R.color.colorPrimary));
        }

        if (!TextUtils.isEmpty(prefix)) {
            builder.appendNewline();
            builder.append2(prefix);
        }

        return builder.build();
    }

    public static SpannableStringBuilder buildDateRange(Context context, Date beginDate, Date endDate) {

        return buildColoredDateRange(context, beginDate, endDate, null);
    }

    /**
     * When the dates differ, only the begin date is shown, in ONLY_DAY_SLASH. The prefix follows
     * on the same line after two spaces.
     */
    public static SpannableStringBuilder buildDateRangeWithNote(Context context, Date beginDate, Date endDate, String prefix) {

        SpanUtils.Builder builder = SpanUtils.empty();

        if (beginDate == null || endDate == null || beginDate.getTime() == endDate.getTime()) {
            builder.append2(DateUtils.format(beginDate, DateFormatType.ALL_TIME_SPLASH));
        } else {
            builder.append2(DateUtils.format(beginDate, DateFormatType.ONLY_DAY_SLASH));
        }

        if (!TextUtils.isEmpty(prefix)) {

            builder.append2("  ");
            builder.append2(prefix);
        }

        return builder.build();
    }

    public static SpannableStringBuilder buildTimeText(Context context, Date date) {

        SpanUtils.Builder builder = SpanUtils.empty();

        // A time of exactly 23:59:59 counts as end of day, so only the date is shown. 23:59:58
        // shows the minute format instead.
        if (DateUtils.format(date, DateFormatType.ONLY_TIME).equals("23:59:59")) {
            // 去掉时分秒 只展示日期
            builder.append2(DateUtils.format(date, DateFormatType.ONLY_DAY));
        } else {
            builder.append2(DateUtils.format(date, DateFormatType.ONLY_MINUTE));
        }

        return builder.build();
    }

    public static String formatPieceWeight(Double piece, Double weight) {

        return formatPieceWeight(piece, weight, false);
    }

    public static String formatPieceWeight(Double piece, Double weight, boolean allowNegativeValue) {

        return formatPieceWeight(piece, weight, allowNegativeValue, false);
    }

    /**
     * A null value counts as zero, and both being zero gives "0". With piece 3, weight 2.5, splash
     * true and unit "1", the result is the text of 3, then 件, then /, then the text of 2.5, then
     * 斤. Without splash the two parts run together.
     */
    public static String formatPieceWeight(Double piece, Double weight, boolean allowNegativeValue, boolean splash) {

        if (NullableValues.getDoubleOrDefault(piece, 0D) == 0 && NullableValues.getDoubleOrDefault(weight, 0D) == 0) {
            return "0";
        }

        StringBuilder builder = new StringBuilder();

        if (NullableValues.getDoubleOrDefault(piece, 0D) != 0) {
            builder.append(DecimalUtils.formatText(piece, allowNegativeValue));
            builder.append("件");

            if (splash && NullableValues.getDoubleOrDefault(weight, 0D) != 0) {
                builder.append("/");
            }
        }

        if (NullableValues.getDoubleOrDefault(weight, 0D) != 0) {
            builder.append(DecimalUtils.formatText(weight, allowNegativeValue));
            builder.append(getWeightUnit());
        }

        return builder.toString();
    }

    /**
     * Rewrites "x-a.html" to "x-ap.html" and "recharge.html" to "recharge-ap.html". It rebuilds
     * "x-ap.html" unchanged and returns every other URL as given. A null URL throws.
     */
    public static String toApHtmlUrl(String hdQyUrl) {

        StringBuilder builder = new StringBuilder();

        if (hdQyUrl.endsWith("-ap.html")) {
            builder.append(hdQyUrl, 0, hdQyUrl.lastIndexOf("-ap.html"))
                    .append("-").append("AP".toLowerCase())
                    .append(".html");
        } else if (hdQyUrl.endsWith("-a.html")) {
            builder.append(hdQyUrl, 0, hdQyUrl.lastIndexOf("-a.html"))
                    .append("-").append("AP".toLowerCase())
                    .append(".html");
        } else if (hdQyUrl.endsWith("recharge.html")) {
            builder.append(hdQyUrl, 0, hdQyUrl.lastIndexOf(".html"))
                    .append("-").append("AP".toLowerCase())
                    .append(".html");
        } else return hdQyUrl;

        return builder.toString();
    }

    /**
     * A null dialog and any missing button are skipped. Only the positive and negative buttons get
     * R.style.button_text.
     */
    public static void applyDialogButtonStyle(MaterialDialog dialog) {

        if (dialog == null) return;

        TextView positiveAction = dialog.getActionButton(DialogAction.POSITIVE);

        if (positiveAction != null) {
            positiveAction.setTextAppearance(dialog.getContext(), R.style.button_text);
        }

        TextView negativeAction = dialog.getActionButton(DialogAction.NEGATIVE);

        if (negativeAction != null) {
            negativeAction.setTextAppearance(dialog.getContext(), R.style.button_text);
        }
    }

    public static TagStyle getSplitTag(Context context) {

        // The check is not repeated after the first build, so later callers get the same 拆 tag
        // whatever context they pass.
        if (splitTag == null) {
            TagStyle.ConfigBuilder config = TagStyle.builder().config();
            config.textSize(context.getResources().getDimensionPixelSize(R.dimen.mini_text_size));
            config.textColor(context.getResources().getColor(R.color.gray_dark));
            config.cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.margin_mini));
            config.backgroundColor(context.getResources().getColor(R.color.black_overlay));
            config.paddingHorizontal(context.getResources().getDimensionPixelSize(R.dimen.padding_mini));
            config.paddingVertical(context.getResources().getDimensionPixelSize(R.dimen.padding_mini));
            splitTag = config.build()
                    .createTag("拆", context.getResources().getColor(R.color.blue));
        }

        return splitTag;
    }

    /** Closes the screen at once, with no dialog. */
    public static void closeActivity(Activity activity) {
        activity.finish();
    }
}
