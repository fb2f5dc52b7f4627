/*
 * Receives a page of sales from SalePageRequest and hands it to the debt view in one of two
 * shapes, chosen by the simple flag. The silent and simple flags are fixed at construction. They
 * decide whether a loading indicator is shown and whether summary statistics reach the view.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.DebtView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class SalePageCallback extends HttpObserver {
    final SalePageRequest presenter;
    final boolean silent;
    final boolean simple;

    SalePageCallback(SalePageRequest salePageRequest, BaseActivity baseActivity, boolean silent, boolean simple) {
        super(baseActivity);
        this.presenter = salePageRequest;
        this.silent = silent;
        this.simple = simple;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The indicator appears only when both flags are false, yet hideLoading is still called on
        // every outcome.
        if (!this.silent && !this.simple) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        List<Sale> sales = JsonUtils.toList(rsp.getData(), Sale.class);
        SummaryData sumData = rsp.getStatistics();
        this.presenter.getView().hideLoading();
        // Simple mode shows the list alone; otherwise the statistics read from the response are
        // shown with it.
        if (this.simple) {
            this.presenter.getView().showOrders(sales);
        } else {
            this.presenter.getView().showOrdersWithResult(sales, sumData);
        }
    }

    @Override
    protected void onApiError(ApiException apiEx) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(apiEx.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse rsp) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(rsp);
    }
}
