/*
 * Handles the paged product-sales reply for ProductSalesPresenter by turning the response data
 * into SaleProductSummary rows for the view. The page index it was built with decides two things:
 * whether a loading indicator appears, and which view method gets the rows. Only page 1 passes
 * statistics on, which matches the presenter asking for them on that page alone.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.view.SaleProductSummaryView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.SaleProductSummary;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class ProductSalesCallback extends HttpObserver {
    final ProductSalesPresenter presenter;
    final boolean silent;
    final int pageIndex;

    ProductSalesCallback(ProductSalesPresenter presenter, BaseActivity activity, boolean silent, int pageIndex) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The indicator is shown only for a non-silent first-page load, so later pages and silent
        // refreshes load without it.
        if (!this.silent && pageIndex == 1) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SaleProductSummary> sales = JsonUtils.toList(response.getData(), SaleProductSummary.class);

        this.presenter.getView().hideLoading();
        // Page 1 goes to showOrdersWithResult together with the response statistics, and any
        // higher page goes to showOrders with the rows only.
        if (this.pageIndex > 1) {
            this.presenter.getView().showOrders(sales);
        } else {
            this.presenter.getView().showOrdersWithResult(sales, response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
