package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;

import io.reactivex.disposables.Disposable;

/**
 * Reports the outcome of a product delete request to the view of a ProductListPresenter. On
 * success it hides loading and passes the product captured at construction to showProductDetail
 * with ChangeType.DELETE, leaving the local Product box untouched. Loading is shown when the
 * request starts. Either error hook hides it and shows the exception's or the response's message
 * as a toast.
 */
class ProductDeleteCallback extends HttpObserver {
    final ProductListPresenter presenter;
    final Product product;

    ProductDeleteCallback(ProductListPresenter presenter, BaseActivity activity, Product product) {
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
        presenter.getView().hideLoading();
        presenter.getView().showProductDetail(product, ChangeType.DELETE);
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
