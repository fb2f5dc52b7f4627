/*
 * Handles the server's reply to creating a product type. On success it copies the id and px the
 * server assigned onto the object that was sent, saves that object in the local ProductTypeDao
 * store and shows it. On either error it hides loading and toasts the message. Loading is shown at
 * the start and hidden on every outcome.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.util.JsonUtils;
import io.reactivex.disposables.Disposable;

class ProductTypeCreateCallback extends HttpObserver {
    final ProductTypePresenter presenter;
    /**
     * The object that was sent. It is changed in place, so any other reference to it also sees the
     * new id and px.
     */
    final ProductType productType;

    ProductTypeCreateCallback(ProductTypePresenter presenter, BaseActivity activity, ProductType productType) {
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
        // The type stored and shown is the object that was sent, with the id and px the server
        // gave it (the local store looks types up by id).
        ProductType created = JsonUtils.fromObject(response.getData(), ProductType.class);
        productType.setId(created.getId());
        productType.setPx(created.getPx());
        ProductTypeDao.create().upsert(productType);
        // Storing comes before hideLoading, so by the time the view is told, the local store
        // already holds the type.
        presenter.getView().hideLoading();
        presenter.getView().showProductType(productType);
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
