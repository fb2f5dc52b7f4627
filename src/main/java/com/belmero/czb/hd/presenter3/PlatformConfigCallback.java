/*
 * Handles the reply to TenantConfigModel.savePlatformConfig with the same steps as the ph config
 * path but for the platform endpoint. After success each sent key is stored locally with its
 * value, then the view gets a toast and onSettingChanged with true. Either error hides loading,
 * shows the message and reports false under the same PermissionKey.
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

class PlatformConfigCallback extends HttpObserver {
    final TenantConfigModel model;
    /**
     * Holds a PermissionKey and hands it back to onSettingChanged, so the view can tell which
     * setting finished.
     */
    final PermissionKey resultListener;
    /**
     * Paired by index with values, so values needs at least keys.length entries.
     */
    final String[] keys;
    final String[] values;

    PlatformConfigCallback(TenantConfigModel model, BaseActivity activity, PermissionKey permissionKey, String[] keys, String[] values) {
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
        int l = keys.length;
        // For example, keys {x} and values {5} either update the stored record x to 5 or create
        // it; with no keys the loop does nothing and success is still reported.
        for (int i = 0; i < l; i++) {
            TenantConfig tc = TenantConfigDao.getInstance().findByKey(keys[i]);
            // A missing key is created here, so the server's accepted settings end up stored
            // whether or not they existed locally.
            if (tc == null) {
                tc = new TenantConfig();
                tc.setKey(keys[i]);
            }

            tc.setVal(values[i]);
            TenantConfigDao.getInstance().saveConfig(tc);
        }

        model.getView().hideLoading();
        model.getView().showToastMessage("设置成功");
        model.getView().onSettingChanged(resultListener, true);
    }

    @Override
    protected void onApiError(ApiException e) {
        model.getView().hideLoading();
        model.getView().showToastMessage(e.getMsg());
        // The false result lets the view go back to its previous setting, since nothing was saved
        // locally.
        model.getView().onSettingChanged(resultListener, false);
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().showToastMessage(response.getMessage());
        model.getView().onSettingChanged(resultListener, false);
    }
}
