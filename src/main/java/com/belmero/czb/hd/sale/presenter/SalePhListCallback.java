/*
 * Parses a page of Sale records from the ph query sent by SalePhListPresenter and passes them to
 * ProductQueryView. The summaryOnly flag, which the presenter sets together with the stat header,
 * decides two things: whether loading is shown, and which view method is used. summaryOnly pages
 * go to showOrders on their own, and other pages go to showOrdersWithResult with the response
 * statistics.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.view.ProductQueryView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class SalePhListCallback extends HttpObserver {
    final SalePhListPresenter presenter;
    final boolean silent;
    final boolean summaryOnly;

    SalePhListCallback(SalePhListPresenter presenter, BaseActivity activity, boolean silent, boolean summaryOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.summaryOnly = summaryOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Silent and summaryOnly requests show no indicator, yet every outcome still calls
        // hideLoading.
        if (!this.silent && !this.summaryOnly) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        SummaryData statistics = response.getStatistics();

        this.presenter.getView().hideLoading();
        if (this.summaryOnly) {
            this.presenter.getView().showOrders(sales);
        } else {
            this.presenter.getView().showOrdersWithResult(sales, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        // API failures reach the view through onMessage rather than an alert.
        this.presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
