/*
 * Finishes the deletion of a temporary sale document started by SalePresenter.deleteTempSale. The
 * reply is parsed as a Sale and combined through ProductCopier with the instance the caller
 * passed, and that instance goes to onTempSaleDeleted. A loading indicator covers the request; API
 * errors show an alert and business errors pass the raw response to onBizError.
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
 * 暂存单作废
 */
class TempSaleDeleteCallback extends HttpObserver {
    final SalePresenter presenter;
    final Sale sale;

    TempSaleDeleteCallback(SalePresenter presenter, BaseActivity activity, Sale sale) {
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
        // The caller's reference is returned, not the parsed copy from the reply.
        this.presenter.getView().onTempSaleDeleted(this.sale);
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
