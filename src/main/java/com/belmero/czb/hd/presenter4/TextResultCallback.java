/*
 * Fetches text for the share presenter. The indicator shows at request start and, on success, is
 * hidden before the response data goes to the view's share call. Both error paths hide the
 * indicator and toast the message.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * 文本数据回调
 */
class TextResultCallback extends HttpObserver {
    final SharePresenter presenter;

    TextResultCallback(SharePresenter presenter, BaseActivity activity) {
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
        // The data must be a String or null, since any other type makes this cast throw
        // ClassCastException.
        presenter.getView().share((String) response.getData());
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
