/*
 * Handles the reply to deleting a product type. On success it removes the type that was sent from
 * the local ProductTypeDao store, then hides loading and calls showProductType with null. On
 * either error it hides loading and toasts the message, and the local store is left unchanged.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import io.reactivex.disposables.Disposable;

class ProductTypeDeleteCallback extends HttpObserver {
    final ProductTypePresenter presenter;
    final ProductType productType;

    ProductTypeDeleteCallback(ProductTypePresenter presenter, BaseActivity activity, ProductType productType) {
        super(activity);
        this.presenter = presenter;
        this.productType = productType;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        ProductTypeDao.create().remove(productType);
        presenter.getView().hideLoading();
        // The view gets null rather than the removed type, so showProductType implementations must
        // handle a null argument.
        presenter.getView().showProductType(null);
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
