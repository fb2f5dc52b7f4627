package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the result of the add-product request sent by ProductPresenter.addProduct. The view's
 * loading indicator is shown when the request starts and hidden on success and on both error
 * hooks. On either error the message is shown as a toast. Success also hides the progress display
 * but stores nothing locally and shows no result.
 */
class ProductAddCallback extends HttpObserver {
    final ProductPresenter presenter;

    ProductAddCallback(ProductPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        presenter.getView().hideProgress();
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResp.getMessage());
    }
}
