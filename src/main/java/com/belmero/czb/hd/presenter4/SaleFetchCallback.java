/*
 * Handles the reply to a single-sale fetch made by SaleRejectRequest.cancelSale and reports it
 * through the presenter's view. The view gets a loading indicator at the start, the parsed sale on
 * success, and an alert or the raw business error on failure. Each terminal path hides the
 * indicator before reporting.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SettlementDocView;

import io.reactivex.disposables.Disposable;

class SaleFetchCallback extends HttpObserver {
    final SaleRejectRequest presenter;

    SaleFetchCallback(SaleRejectRequest saleRejectRequest, BaseActivity baseActivity) {
        super(baseActivity);
        this.presenter = saleRejectRequest;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        // The response data is converted to one Sale, and showSale receives it before the loading
        // indicator is hidden.
        Sale sale = (Sale) JsonUtils.fromObject(rsp.getData(), Sale.class);
        this.presenter.getView().showSale(sale);
        this.presenter.getView().hideLoading();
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
