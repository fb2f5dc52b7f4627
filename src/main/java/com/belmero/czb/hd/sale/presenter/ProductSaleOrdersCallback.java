/*
 * Receives the result of ProductSaleOrdersPresenter.loadAllProductSales and passes the parsed
 * sales and their statistics to the ProductSalesView in one call. There is no quiet flag, so the
 * loading dialog always shows, and every outcome hides it again. API errors and business errors
 * both end in a toast.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.view.ProductSalesView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class ProductSaleOrdersCallback extends HttpObserver {
    final ProductSaleOrdersPresenter presenter;

    ProductSaleOrdersCallback(ProductSaleOrdersPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<Sale> sales = JsonUtils.toList(response.getData(), Sale.class);
        presenter.getView().hideLoading();
        presenter.getView().showOrdersWithResult(sales, response.getStatistics());
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        // Business errors show the server's response message, while API errors show the
        // exception's message.
        presenter.getView().showToastMessage(response.getMessage());
    }
}
