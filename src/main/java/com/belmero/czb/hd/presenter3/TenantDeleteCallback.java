/*
 * Handles the reply to AccountDeleteModel.deleteTenant. Loading is shown when the request starts
 * and hidden before any report. Success calls onAccountDeleted on the view. A transport error
 * shows its message in an alert, and a business error is handed to the view's onBizError.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class TenantDeleteCallback extends HttpObserver {
    final AccountDeleteModel model;

    TenantDeleteCallback(AccountDeleteModel model, BaseActivity activity) {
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
        model.getView().onAccountDeleted();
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
