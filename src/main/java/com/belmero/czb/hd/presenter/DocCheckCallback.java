/*
 * Handles the reply to a document check started by DocCheckPresenter. Loading is shown at start
 * and hidden on each outcome. Success opens the revise screen, a transport error shows a toast,
 * and a business error goes to the view's own onBizError.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class DocCheckCallback extends HttpObserver {
    final DocCheckPresenter presenter;
    DocCheckCallback(DocCheckPresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        // Only reached when the server accepted the check, so the revise screen does not open
        // after either kind of error.
        presenter.getView().openReviseScreen();
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
