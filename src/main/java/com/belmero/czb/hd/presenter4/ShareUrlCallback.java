/*
 * Relays a share-link request's progress and outcome to the VipDzSaleListPresenter's view: loading
 * opens when the request is subscribed, and each outcome closes it before showing either the link
 * or a toast message.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class ShareUrlCallback extends HttpObserver {

    final VipDzSaleListPresenter presenter;

    ShareUrlCallback(VipDzSaleListPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Unlike the list callbacks, no flag here suppresses the loading dialog.
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse result) {
        presenter.getView().hideLoading();
        // The response data is cast straight to String, so data of any other type throws
        // ClassCastException here.
        presenter.getView().showShareUrl((String) result.getData());
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse result) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(result.getMessage());
    }
}
