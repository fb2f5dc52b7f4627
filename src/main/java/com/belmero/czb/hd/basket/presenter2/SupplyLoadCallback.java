/*
 * Handles the reply to a single supply lookup. On success the data is parsed into a SupplyOrder
 * and shown in the RecentSupplyDetailView. On a failure the loading indicator is closed first,
 * then the error reaches the view as a toast or as the raw response.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;

class SupplyLoadCallback extends HttpObserver {

    final SupplyRejectPresenter presenter;

    SupplyLoadCallback(SupplyRejectPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The parsed order is a fresh object and is shown as is, with no local fields added.
        SupplyOrder supply = JsonUtils.fromObject(response.getData(), SupplyOrder.class);
        this.presenter.getView().hideLoading();
        this.presenter.getView().showDetail(supply);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
