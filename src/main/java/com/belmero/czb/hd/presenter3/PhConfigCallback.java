/*
 * Handles the reply to TenantConfigModel.savePhConfig. Once the server accepts, it copies the sent
 * key and value pairs into the local TenantConfigDao. Each outcome hides loading, shows a toast
 * and calls onSettingChanged with the held PermissionKey: true after success and false after
 * either kind of error, so the view can keep or undo its change.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.PermissionKey;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class PhConfigCallback extends HttpObserver {
    final TenantConfigModel model;
    /**
     * The PermissionKey is passed back to onSettingChanged with true or false, so the view knows
     * which setting the result belongs to.
     */
    final PermissionKey resultListener;
    /**
     * Parallel to values: keys[i] is stored with values[i], so values must be at least as long as
     * keys.
     */
    final String[] keys;
    final String[] values;

    PhConfigCallback(TenantConfigModel model, BaseActivity activity, PermissionKey permissionKey, String[] keys, String[] values) {
        super(activity);
        this.model = model;
        this.resultListener = permissionKey;
        this.keys = keys;
        this.values = values;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The loop runs over keys only. With keys {a, b} and values {1, 2}, record a gets 1 and b
        // gets 2. An empty keys array saves nothing but still reports success.
        int l = keys.length;
        for (int i = 0; i < l; i++) {
            TenantConfig tc = TenantConfigDao.getInstance().findByKey(keys[i]);
            // A key that is not yet stored gets a new record carrying that key, so each pass
            // either inserts or updates.
            if (tc == null) {
                tc = new TenantConfig();
                tc.setKey(keys[i]);
            }

            tc.setVal(values[i]);
            TenantConfigDao.getInstance().saveConfig(tc);
        }

        model.getView().hideLoading();
        model.getView().showToastMessage("设置成功");
        // This runs only after every pair has been saved, so the true result means the local store
        // matches what was sent.
        model.getView().onSettingChanged(resultListener, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        model.getView().hideLoading();
        model.getView().showToastMessage(e.getMsg());
        model.getView().onSettingChanged(resultListener, false);
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().showToastMessage(response.getMessage());
        model.getView().onSettingChanged(resultListener, false);
    }
}
