/*
 * Finishes a sale update started by SalePresenter.updateSale. The reply is parsed as a Sale and
 * combined through ProductCopier with the instance the caller passed. That instance, not the
 * parsed copy, goes to onSaleUpdated. A loading indicator covers the request; API errors become an
 * alert with the exception message, and business errors pass the raw response to onBizError.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;

/**
 * 销售修改回调
 */
class SaleUpdateCallback extends HttpObserver {
    final SalePresenter presenter;
    final Sale sale;

    SaleUpdateCallback(SalePresenter presenter, BaseActivity activity, Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        ProductCopier.copy(this.sale, sale);

        this.presenter.getView().hideLoading();
        // The view gets the caller's own reference rather than the freshly parsed object.
        this.presenter.getView().onSaleUpdated(this.sale);
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
