package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductPresenter.uploadImage. On success the response data, turned into text with
 * String.valueOf, becomes the imageUrl of the product captured at construction. After loading is
 * hidden, that same instance goes to showProduct, so the caller's object carries the new URL.
 * Nothing is written to the local box. Errors hide loading and show their message as a toast.
 */
class ProductImageUploadCallback extends HttpObserver {
    final ProductPresenter presenter;
    final Product product;

    ProductImageUploadCallback(ProductPresenter presenter, BaseActivity activity, Product product) {
        super(activity);
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        product.setImageUrl(String.valueOf(apiResp.getData()));
        presenter.getView().hideLoading();
        presenter.getView().showProduct(product);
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
