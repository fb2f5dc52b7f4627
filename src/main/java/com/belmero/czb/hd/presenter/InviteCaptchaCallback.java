/*
 * Handles the reply to the invite captcha request. Loading is shown at start and hidden on every
 * outcome. On success the response data is shown as a message; both kinds of error show a toast.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class InviteCaptchaCallback extends HttpObserver {
    final CaptchaPresenter presenter;
    InviteCaptchaCallback(CaptchaPresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The data is cast directly to String, so this path expects a text payload. The message is
        // shown before loading is hidden.
        presenter.getView().showMessage((String) response.getData());
        presenter.getView().hideLoading();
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
