/*
 * Reports the VIP move request sent by VipMovePresenter.moveVips to its view. It shows a loading
 * indicator when the request starts, calls onMoveSuccess on success and shows a toast for either
 * kind of error. Loading is hidden before each outcome.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class VipMoveCallback extends HttpObserver {

    final VipMovePresenter presenter;

    VipMoveCallback(VipMovePresenter presenter, BaseActivity activity) {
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
        // The response body is not read, so success only tells the view that the move finished.
        presenter.getView().onMoveSuccess();
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        // Business errors show the message carried in the response, while API failures use the
        // exception's message.
        presenter.getView().showToastMessage(response.getMessage());
    }


}
