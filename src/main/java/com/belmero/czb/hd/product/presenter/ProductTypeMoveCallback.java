/*
 * Handles the reply to moving a product type. It shows loading at the start; on success it hides
 * loading and calls onMoveSuccess on the ProductTypeMoveView. On either error it hides loading and
 * toasts the message. Unlike the other type callbacks, it does not touch the ProductTypeDao store.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import io.reactivex.disposables.Disposable;

class ProductTypeMoveCallback extends HttpObserver {
    final ProductTypeMovePresenter presenter;

    ProductTypeMoveCallback(ProductTypeMovePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onMoveSuccess();
    }

    @Override
    protected void onApiError(ApiException exp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(exp.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
