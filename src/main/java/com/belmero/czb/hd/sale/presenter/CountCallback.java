/*
 * Takes the count reply for SaleCountPresenter and hands the response total to the view's
 * updateGdCount. The start, transport-error and business-error hooks do nothing, so a failed
 * request leaves the view's count as it was and shows no message.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;

import io.reactivex.disposables.Disposable;

class CountCallback extends HttpObserver {

    final SaleCountPresenter presenter;

    CountCallback(SaleCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().updateGdCount(response.getTotal());
    }

    @Override
    protected void onApiError(ApiException e) {
    }

    @Override
    protected void onBizError(ApiResponse response) {
    }
}
