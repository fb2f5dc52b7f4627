/*
 * Wraps a request made for a TenantSwitchModel and writes shared static state in AppFlags when the
 * request begins. On success the view gets hideLoading and then the converted result. A transport
 * error becomes an alert, and a business error is forwarded to the view unchanged.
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
 * Loads a sync result for a TenantSwitchModel and passes it to the view as a JSONObject.
 */
class SettingCallback extends HttpObserver {
    final TenantSwitchModel presenter;

    SettingCallback(TenantSwitchModel presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // Copies serverPrefix into the static serverSuffix before any reply arrives; nothing here
        // restores it, so the new value stays whatever the outcome.
        AppFlags.serverSuffix = AppFlags.serverPrefix;
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The data is converted before loading is hidden, so the view sees hideLoading followed
        // right away by onSyncResult.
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
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
