package com.belmero.czb.hd.presenter3;

import c.a.b.b_2;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class PhoneCaptchaCallback extends HttpObserver {

    final PhoneBindModel model;

    PhoneCaptchaCallback(PhoneBindModel model, BaseActivity activity) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onStart2(b_2 d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The countdown starts only on business success, before loading is hidden. Failures show a
        // toast and start no countdown.
        model.getView().startCountdown();
        model.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException e) {
        model.getView().hideLoading();
        model.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().showToastMessage(response.getMessage());
    }
}
