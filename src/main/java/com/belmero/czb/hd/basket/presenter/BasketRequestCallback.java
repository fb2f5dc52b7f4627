/*
 * Handles the pay-basket response. Loading is shown when the request starts and hidden on every
 * outcome. A success is parsed into a Sale and passed to onSaleSelected. Transport errors appear
 * as an alert, business errors as a toast.
 */
package com.belmero.czb.hd.basket.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * Receives the presenter so that every result is reported through the presenter's current view.
 */
class BasketRequestCallback extends HttpObserver {
    final BasketPresenter presenter;

    BasketRequestCallback(BasketPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        // A non-empty basket code replaces the sale code, so the view shows the basket's code;
        // otherwise the parsed sale code stays.
        if (!TextUtils.isEmpty(sale.getBasketCode())) sale.setSaleCode(sale.getBasketCode());
        presenter.getView().hideLoading();
        presenter.getView().onSaleSelected(sale);
    }

    /**
     * Transport failures use an alert, while business errors below only show a toast.
     */
    @Override
    protected void onApiError(ApiException error) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
