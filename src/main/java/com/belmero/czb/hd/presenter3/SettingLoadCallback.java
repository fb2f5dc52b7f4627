/*
 * Drives a TenantSwitchModel view through one request and makes the same AppFlags write at start
 * as SettingCallback. Every outcome hides loading. Success passes the data as a JSONObject to
 * onSyncResult, a transport error becomes an alert, and a business error goes to the view whole.
 */
package com.belmero.czb.hd.presenter3;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * Follows the same steps as SettingCallback: it overwrites serverSuffix at request start and shows
 * the converted data through onSyncResult.
 */
class SettingLoadCallback extends HttpObserver {
    final TenantSwitchModel presenter;

    SettingLoadCallback(TenantSwitchModel presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // Sets the static serverSuffix to serverPrefix as soon as the request starts; it is not
        // reset on error, so later readers of AppFlags see the prefix whatever the result.
        AppFlags.serverSuffix = AppFlags.serverPrefix;
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        JSONObject result = JsonUtils.toJsonObject(response.getData());
        this.presenter.getView().hideLoading();
        this.presenter.getView().onSyncResult(result);
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // The response object reaches the view unchanged, leaving the view to read its message or
        // code.
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
