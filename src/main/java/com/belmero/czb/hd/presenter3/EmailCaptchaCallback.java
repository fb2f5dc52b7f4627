/*
 * Handles the reply to EmailBindModel.sendEmailCaptcha. Loading is shown when the request starts.
 * On success the view is told onCodeSent before loading is hidden. On a transport or business
 * error loading is hidden first, and the message from the exception or the response is shown as a
 * toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class EmailCaptchaCallback extends HttpObserver {

    final EmailBindModel model;

    EmailCaptchaCallback(EmailBindModel model, BaseActivity activity) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        model.getView().onCodeSent();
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
