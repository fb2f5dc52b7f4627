/*
 * Handles the reply to KdProductPresenter.queryKdProducts and updates the view. It shows loading
 * when the request starts, and every outcome hides loading before anything else reaches the view.
 * On success the response data becomes one Sale that the view shows as a document. An API
 * exception is shown as an alert, and a business error goes to the view's own onBizError.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

class KdProductCallback extends HttpObserver {

    /**
     * The callback has no view reference of its own and reaches the view only through this
     * presenter.
     */
    final KdProductPresenter presenter;

    KdProductCallback(KdProductPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        final Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        presenter.getView().hideLoading();
        presenter.getView().showDocument(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
