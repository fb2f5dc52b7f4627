package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.sale.bean.Sale;

import io.reactivex.disposables.Disposable;

/**
 * Handles the reply to saving a sale, showing a loading state while the request runs. On success
 * it parses the returned Sale and passes the submitted sale and the parsed reply to
 * ProductCopier.copy. It then hides loading and hands the submitted sale object to loadSaleDetail.
 * Transport errors go to onMessage, and business errors go to onBizError.
 */
class SaleGdSaveCallback extends HttpObserver {

    final SaleGdSavePresenter presenter;
    final Sale sale;

    SaleGdSaveCallback(SaleGdSavePresenter presenter2, BaseActivity activity, Sale sle) {
        super(activity);
        presenter = presenter2;
        sale = sle;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale s = JsonUtils.fromObject(response.getData(), Sale.class);

        ProductCopier.copy(sale, s);

        presenter.getView().hideLoading();
        presenter.getView().loadSaleDetail(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
