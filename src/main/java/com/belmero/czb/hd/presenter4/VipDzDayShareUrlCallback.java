/*
 * Reports the share-link lookup started by VipDzDayPresenter.loadShareUrl to the view. Loading is
 * shown when the request starts and hidden by each result hook, which then shows either the link
 * or an error toast.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class VipDzDayShareUrlCallback extends HttpObserver {

    final VipDzDayPresenter presenter;

    VipDzDayShareUrlCallback(VipDzDayPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        // The response data is cast to String, so data of any other type throws ClassCastException
        // here.
        presenter.getView().showShareUrl((String) response.getData());
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // API failures show the exception's message, while business errors show the message
        // carried in the response.
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }


}
