/*
 * Handles the reply to loading product types. It parses the data as a list of ProductType, upserts
 * each one into the local ProductTypeDao store, then hides loading and shows the list. The silent
 * flag only skips showLoading; hideLoading still runs on every outcome.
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

import java.util.List;

class ProductTypeListCallback extends HttpObserver {
    final ProductTypePresenter presenter;
    /**
     * When true, this request runs without showing the loading indicator. It is fixed for each
     * request.
     */
    final boolean silent;

    ProductTypeListCallback(ProductTypePresenter presenter, BaseActivity activity, boolean silent) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if (!silent) presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<ProductType> productTypeList = JsonUtils.toList(response.getData(), ProductType.class);
        // A new DAO is created for each item. An empty list stores nothing, and the view still
        // receives the empty list.
        for (ProductType productType : productTypeList) {
            ProductTypeDao.create().upsert(productType);
        }
        presenter.getView().hideLoading();
        presenter.getView().showProductTypes(productTypeList);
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
