package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductMovePresenter.move. Loading is shown when the request starts; on success it is
 * hidden and the view's onMoveSuccess is called. On either error hook loading is hidden and the
 * exception's or response's message is shown as a toast. No local data is read or written.
 */
class ProductMoveCallback extends HttpObserver {
    final ProductMovePresenter presenter;

    ProductMoveCallback(final ProductMovePresenter p, BaseActivity activity) {
        super(activity);
        this.presenter = p;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        presenter.getView().hideLoading();
        presenter.getView().onMoveSuccess();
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
