/*
 * Handles the reply to AccountDeleteModel.sendPhoneDeleteCaptcha. Loading is shown when the
 * request starts. Success calls onCodeSent on the view and then hides loading. A transport error
 * is shown in an alert, and a business error is passed whole to the view's onBizError, as with the
 * other deletion callbacks.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class PhoneDeleteCaptchaCallback extends HttpObserver {

    final AccountDeleteModel model;

    PhoneDeleteCaptchaCallback(AccountDeleteModel model, BaseActivity activity) {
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
        model.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().onBizError(response);
    }
}
