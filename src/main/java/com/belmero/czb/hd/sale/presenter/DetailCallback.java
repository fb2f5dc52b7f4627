/*
 * Drives the detail view through one request made by DetailPresenter. Loading is shown when the
 * request starts, and the success, transport-error and business-error paths each hide it before
 * showing their result. On success the response data is mapped into a Sale for showSale, and a
 * transport error becomes an alert with the exception message.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.bean.Sale;

import io.reactivex.disposables.Disposable;

class DetailCallback extends HttpObserver {

    final DetailPresenter presenter;

    DetailCallback(DetailPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        this.presenter.getView().hideLoading();
        this.presenter.getView().showSale(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
