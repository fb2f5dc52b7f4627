/*
 * Delivers the sales list fetched by SaleRequest.paySale to the sale view, showing a loading
 * indicator only for non-silent requests. On success the data is converted to a list of Sale. API
 * failures become an alert and business failures go to the view's onBizError, with the indicator
 * hidden first on each path.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SaleView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class SalePayCallback extends HttpObserver {
    final SaleRequest presenter;
    final boolean silent;

    SalePayCallback(SaleRequest saleRequest, BaseActivity baseActivity, boolean silent) {
        super(baseActivity);
        this.presenter = saleRequest;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // A silent request never shows the indicator, but hideLoading still runs on every outcome.
        if (!this.silent) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        List<Sale> sales = JsonUtils.toList(rsp.getData(), Sale.class);
        this.presenter.getView().hideLoading();
        this.presenter.getView().showSaleList(sales);
    }

    @Override
    protected void onApiError(ApiException apiEx) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(apiEx.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse rsp) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(rsp);
    }
}
