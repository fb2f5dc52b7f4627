/*
 * Receives a page of products from ProductPresenter.loadProducts, stores each product through
 * ProductDao, and then shows the list on the ProductCategoryView. The first page goes to
 * showProductListPage together with the response statistics, and later pages go to
 * showProductList. Errors hide the loading indicator and show their message as a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.listing.view.ProductCategoryView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class ProductCallback extends HttpObserver {
    final ProductPresenter presenter;
    final boolean showLoading;
    /**
     * Page number where 1 is the first page. It decides whether the indicator appears and which
     * view method receives the list.
     */
    final int pageIndex;

    ProductCallback(ProductPresenter presenter, BaseActivity a, boolean showLoading, int pageIndex) {
        super(a);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        // The indicator is shown only when showLoading is false and this is page 1, so later pages
        // never show it; each of the three result handlers still calls hideLoading.
        if (! showLoading && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        List<Product> products = JsonUtils.toList(data.getData(), Product.class);
        for (Product p : products) {
            ProductDao.create().upsert(p);
        }
        SummaryData statistics = data.getStatistics();
        presenter.getView().hideLoading();
        if (pageIndex > 1) {
            ((ProductCategoryView) presenter.getView()).showProductList(products);
        } else {
            ((ProductCategoryView) presenter.getView()).showProductListPage(products, statistics);
        }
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
