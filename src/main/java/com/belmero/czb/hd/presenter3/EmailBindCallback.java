/*
 * Handles the reply to EmailBindModel.bindEmail and hides loading in every outcome before it
 * reports. Success calls onChangeSuccess on the view. Transport errors and business errors both
 * end in a toast: the first uses the exception's message and the second uses the response message.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class EmailBindCallback extends HttpObserver {

    final EmailBindModel model;

    EmailBindCallback(EmailBindModel model, BaseActivity activity) {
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
        model.getView().onChangeSuccess();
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
