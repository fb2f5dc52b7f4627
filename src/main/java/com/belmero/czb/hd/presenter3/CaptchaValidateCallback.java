/*
 * Handles the reply to AccountDeleteModel.validateCaptcha. Loading is shown when the request
 * starts and hidden on every outcome. Success asks the view to update its confirm text. A
 * transport error shows its message in an alert, and a business error is handed whole to the
 * view's onBizError.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class CaptchaValidateCallback extends HttpObserver {
    final AccountDeleteModel model;

    CaptchaValidateCallback(AccountDeleteModel model, BaseActivity activity) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().updateConfirmText();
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
