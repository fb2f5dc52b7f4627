/*
 * Reports the outcome of TenantPresenter's file upload to its TenantView. Loading is shown at
 * start and hidden on every outcome. Success shows the response data as a message, and either
 * error shows its text as a toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class UploadCallback extends HttpObserver {
    final TenantPresenter presenter;

    UploadCallback(TenantPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        this.presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        this.presenter.getTypedView().hideLoading();
        // String.valueOf converts whatever the data holds into text before it reaches showMessage.
        this.presenter.getTypedView().showMessage(String.valueOf(response.getData()));
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getTypedView().hideLoading();
        this.presenter.getTypedView().showToastMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getTypedView().hideLoading();
        this.presenter.getTypedView().showToastMessage(response.getMessage());
    }
}
