package com.belmero.czb.hd.product.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductPresenter.updateProduct. On success the response data is parsed as a Product,
 * and its id, px and imageUrl are copied onto the product captured at construction. When the
 * package id or type id is neither null nor empty, the matching ToOne target is set from a local
 * DAO lookup, which gives null if no record has that id. Only after these links are set is the
 * product stored with ProductDao.upsertKeepingPrice, keeping any stored innerId and custom unpack
 * price. Progress and loading are then hidden, and errors hide loading and show their message as a
 * toast.
 */
class ProductSaveCallback extends HttpObserver {
    final ProductPresenter presenter;
    final Product product;

    ProductSaveCallback(ProductPresenter presenter, BaseActivity activity, Product product) {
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
        final Product prod = JsonUtils.fromObject(apiResp.getData(), Product.class);
        product.setId(prod.getId());
        product.setPx(prod.getPx());
        product.setImageUrl(prod.getImageUrl());
        // 进行与对象的关联
        if (!TextUtils.isEmpty(product.getProductPackageId())) {
            product.productPackageToOne.setTarget(
                ProductPackageDao.create().findById(product.getProductPackageId()));
        }
        if (!TextUtils.isEmpty(product.getProductTypeId())) {
            product.productTypeToOne.setTarget(
                ProductTypeDao.create().findById(product.getProductTypeId()));
        }
        ProductDao.create().upsertKeepingPrice(product);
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
