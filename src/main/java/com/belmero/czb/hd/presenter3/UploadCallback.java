package com.belmero.czb.hd.presenter3;

import c.a.b.b_2;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

/**
 * Reports a file upload started by TenantPresenter.uploadFile.
 */
class UploadCallback extends HttpObserver {
    final TenantPresenter presenter;

    UploadCallback(TenantPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(b_2 requestDisposable) {
        this.presenter.getInfoView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        this.presenter.getInfoView().hideLoading();
        // String.valueOf turns the response data into text, so a null payload reaches the view as
        // the string "null".
        this.presenter.getInfoView().showMessage(String.valueOf(response.getData()));
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getInfoView().hideLoading();
        this.presenter.getInfoView().showToastMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getInfoView().hideLoading();
        this.presenter.getInfoView().showToastMessage(response.getMessage());
    }
}
