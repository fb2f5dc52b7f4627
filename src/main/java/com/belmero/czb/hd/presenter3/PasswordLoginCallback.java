package com.belmero.czb.hd.presenter3;

import b.a.a.e_2;
import c.a.b.b_2;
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
    protected void onStart2(b_2 d) {
        // Copies serverPrefix into serverSuffix when the request starts.
        // TenantSwitchModel.saveShifts later sends serverSuffix as its token header, and
        // ShiftSaveCallback resets it to empty on every outcome.
        AppFlags.serverSuffix = AppFlags.serverPrefix;
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        e_2 result = JsonUtils.toJsonObject(response.getData());
        model.getView().hideLoading();
        model.getView().onLoginSuccess(result);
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
