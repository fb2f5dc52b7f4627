/*
 * Builds the sync request from a start time and the stored deviceCode and hands the reply to
 * SyncDataCallback. On a successful merge, the callback writes the lastSyncTime that the next
 * incremental request reads.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.SpUtils;

/**
 * 数据拉取（同步）
 * <p/>
 * firstSync 为 true 时，会显示进度条，从 1990-01-01 起拉取全量数据
 * firstSync 为 false 时，从上次同步时间起拉取数据变更
 */
public class SyncDataPresenter extends ViewPresenter<BaseCallback> {

    public SyncDataPresenter(BaseCallback syncData, BaseActivity activity) {
        super(syncData, activity);
    }

    public void syncData(boolean firstSync) {
        // syncAgain is always false here, so loading appears only when firstSync is true.
        requestSyncData(firstSync, false);
    }

    /**
     * @param firstSync 是否首次（全量）同步
     * @param syncAgain 是否再次拉取，为 true 时显示进度条
     */
    public void requestSyncData(boolean firstSync, boolean syncAgain) {
        String time;
        if (firstSync) {
            time = "1990-01-01 00:00:00";
        } else {
            // Reads the server time that SyncDataCallback stored after the last successful merge.
            time = SpUtils.getString("lastSyncTime");
        }

        // lstmp carries the start time converted by DateUtils.toMillis and sent as text, and
        // deviceCode comes from the same preferences store.
        ApiClient.createDefault().getWithParams(
                "https://server.example/api/tenant/sync-data",
                new String[]{"lstmp", "deviceCode"},
                new String[]{
                        String.valueOf(DateUtils.toMillis(time)),
                        SpUtils.getString("deviceCode")
                }
        ).subscribe(new SyncDataCallback(this, firstSync, syncAgain));
    }
}
