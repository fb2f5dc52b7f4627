/*
 * Handles the reply to AccountDeleteModel.verifyPassword. Loading is shown when the request
 * starts. On success the callback calls sendVerificationCode on the view, the next deletion step,
 * and only then hides loading. A transport error is shown in an alert, and a business error is
 * passed to the view's onBizError.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class PasswordVerifyCallback extends HttpObserver {
    final AccountDeleteModel model;

    PasswordVerifyCallback(AccountDeleteModel model, BaseActivity activity) {
        super(activity);
        this.model = model;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        model.getView().sendVerificationCode();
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
