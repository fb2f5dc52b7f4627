/*
 * Handles the reply to updating a product type. On success it parses the type from the response
 * data, upserts it into the local ProductTypeDao store and shows it, so the stored copy is the
 * server's version rather than what was sent. On either error it hides loading and toasts the
 * message.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import io.reactivex.disposables.Disposable;

class ProductTypeUpdateCallback extends HttpObserver {
    final ProductTypePresenter presenter;

    ProductTypeUpdateCallback(ProductTypePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The object that was sent is not held here, so the caller's copy stays untouched and only
        // the parsed one is stored.
        ProductType productType = JsonUtils.fromObject(response.getData(), ProductType.class);
        ProductTypeDao.create().upsert(productType);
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
