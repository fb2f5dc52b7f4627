/*
 * Receives the sales statistics requested by SalesPresenter.loadSalesByUser, parses the data into
 * one SaleStatistics and shows it as a summary. The silent flag affects only the start of the
 * request. Every outcome calls hideLoading, whether or not loading was shown.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.SaleStatistics;

/**
 * sale query callback
 */
class SaleQueryCallback extends HttpObserver {
    final SalesPresenter owner;
    /**
     * Comes from loadSalesByUser; when true the request starts without calling showLoading.
     */
    final boolean silent;

    SaleQueryCallback(SalesPresenter owner, boolean silent) {
        this.owner = owner;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!silent) owner.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        SaleStatistics statistics = JsonUtils.fromObject(response.getData(), SaleStatistics.class);
        owner.getView().hideLoading();
        owner.getView().showSummary(statistics);
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.getView().hideLoading();
        owner.getView().showAlert(e.getMessage());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().onBizError(response);
    }
}
