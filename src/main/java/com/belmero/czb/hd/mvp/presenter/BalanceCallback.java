/*
 * Passes the result of one supplier balance request to the presenter's view. Loading shows when
 * the request starts and is hidden on every outcome, before the balance, an alert or the business
 * error is shown.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class BalanceCallback extends HttpObserver {

    final BalanceRequest request;

    BalanceCallback(BalanceRequest request, BaseActivity activity) {
        super(activity);
        this.request = request;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        request.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        request.getView().hideLoading();
        // The response data must already be a Double; any other type fails this cast.
        request.getView().showBalance(((Double) response.getData()));
    }

    @Override
    protected void onApiError(ApiException e) {
        request.getView().hideLoading();
        request.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        request.getView().hideLoading();
        request.getView().onBizError(response);
    }

}
