/*
 * Handles the product-type list requested by ProductPresenter.loadProductTypes. Each returned type
 * is upserted through ProductTypeDao before the whole list is shown on the ProductCategoryView.
 * Both error paths hide the loading indicator and show their message as a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.listing.view.ProductCategoryView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class ProductTypeCallback extends HttpObserver {
    final ProductPresenter presenter;
    final boolean showLoading;

    ProductTypeCallback(ProductPresenter presenter, BaseActivity a, boolean showLoading) {
        super(a);
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        // The indicator appears only when showLoading is false, while the result handlers call
        // hideLoading regardless.
        if (! showLoading) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        List<ProductType> types = JsonUtils.toList(data.getData(), ProductType.class);
        // ProductTypeDao.create() is called once per type, and every type is stored before the
        // view is updated.
        for (ProductType type : types) {
            ProductTypeDao.create().upsert(type);
        }
        presenter.getView().hideLoading();
        ((ProductCategoryView) presenter.getView()).showProductTypes(types);
    }

    @Override
    protected void onApiError(ApiException err) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(err.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse data) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(data.getMessage());
    }
}
