/*
 * Handles the reply to TenantSwitchModel.loginByPassword. When the request starts it copies
 * AppFlags.serverPrefix into AppFlags.serverSuffix, the value saveShifts later sends as its token
 * header. On success the response data is parsed to a JSONObject and passed to the view's
 * onSyncResult. Errors go to an alert or to onBizError.
 */
package com.belmero.czb.hd.presenter3;

import com.alibaba.fastjson.JSONObject;
import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.util.JsonUtils;

class PasswordLoginCallback extends HttpObserver {

    final TenantSwitchModel model;

    PasswordLoginCallback(TenantSwitchModel model, BaseActivity activity) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // This is set when the request starts, not on success, so the value stays in serverSuffix
        // even if the login fails; ShiftSaveCallback is the one that clears it.
        AppFlags.serverSuffix = AppFlags.serverPrefix;
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The data is parsed before loading is hidden, so the view gets a JSONObject rather than
        // the raw data.
        JSONObject result = JsonUtils.toJsonObject(response.getData());
        model.getView().hideLoading();
        model.getView().onSyncResult(result);
    }

    @Override
    protected void onApiError(ApiException e) {
        model.getView().hideLoading();
        model.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().onBizError(response);
    }
}
