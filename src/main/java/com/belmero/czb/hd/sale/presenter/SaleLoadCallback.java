/*
 * Handles the response to SaleLoadPresenter.loadSale. It shows the loading view when the request
 * starts and hides it before reporting any outcome. Success data is parsed into a single Sale for
 * showSale, API exceptions become an alert with their message, and business errors are passed to
 * the view unchanged.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;

/**
 * sale load callback
 */
class SaleLoadCallback extends HttpObserver {
    /**
     * Presenter whose view is called at every stage of the request.
     */
    final SaleLoadPresenter owner;

    SaleLoadCallback(SaleLoadPresenter owner, BaseActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        owner.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        owner.getView().hideLoading();
        owner.getView().showSale(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.getView().hideLoading();
        owner.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().onBizError(response);
    }
}
