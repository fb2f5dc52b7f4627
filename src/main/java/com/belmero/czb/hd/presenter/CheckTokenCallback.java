/*
 * Turns each outcome of the token check started by CheckTokenPresenter into one RetryView call: a
 * transport error shows an alert with its message, business success asks for the retry UI, and a
 * business error is passed on to the view unchanged.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class CheckTokenCallback extends HttpObserver {
    final CheckTokenPresenter presenter;
    CheckTokenCallback(CheckTokenPresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().showRetry();
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().onBizError(response);
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {}
}
