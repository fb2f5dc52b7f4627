/*
 * Receives a page of products from ProductRepository.loadProducts, writes each one to the local
 * ProductDao store, then hands the list to the view. A first (non-append) page replaces the list,
 * together with a SummaryData built from the response total. An appended page is added without
 * statistics. The spinner appears only for a non-silent, non-append load.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;

import java.util.List;

class ProductPageCallback extends HttpObserver {
    final boolean silent;
    final boolean append;
    final ProductRepository presenter;

    ProductPageCallback(ProductRepository repo, BaseActivity context, boolean silent, boolean append) {
        super(context);
        this.presenter = repo;
        this.silent = silent;
        this.append = append;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        if (!silent && !append) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        List<Product> resource = JsonUtils.toList(apiResponse.getData(), Product.class);
        // Each product is upserted before the view is updated, so the local store already holds
        // the page when it is shown. ProductDao.create() is called once per item.
        for (Product r : resource) {
            ProductDao.create().upsert(r);
        }
        presenter.getView().hideLoading();

        if (append) {
            presenter.getView().showOrders(resource);
        } else {
            SummaryData statistics = new SummaryData();
            // These statistics carry only the record count from getTotal: a total of 37 gives a
            // record count of 37, whatever the page size.
            statistics.setRecordCount(apiResponse.getTotal());
            presenter.getView().showOrdersWithResult(resource, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResponse.getMessage());
    }
}
