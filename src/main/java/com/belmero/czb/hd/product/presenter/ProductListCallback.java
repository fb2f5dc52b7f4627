package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.view.ProductListView;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Handles a product list response for ProductListPresenter, with the silent and loadMore flags set
 * at construction deciding the display. Loading is shown at request start only when both flags are
 * false. On success each product parsed from the data is first saved through ProductDao.upsert,
 * which merges it into any stored record with the same id under the lock. A loadMore page then
 * goes to showOrders alone. Any other call goes to showOrdersWithResult with a SummaryData whose
 * record count is the response total. Errors hide loading and go to the view's onMessage or
 * onBizError instead of a toast.
 */
class ProductListCallback extends HttpObserver {
    final ProductListPresenter presenter;
    final boolean silent;
    final boolean loadMore;

    ProductListCallback(final ProductListPresenter presenter,
                        BaseActivity activity,
                        final boolean silent,
                        final boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        if (!silent && !loadMore) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        final List<Product> prods = JsonUtils.toList(apiResp.getData(), Product.class);
        for (final Product product : prods) {
            ProductDao.create().upsert(product);
        }
        presenter.getView().hideLoading();
        if (loadMore) {
            presenter.getView().showOrders(prods);
        } else {
            SummaryData summaryData = new SummaryData();
            summaryData.setRecordCount(apiResp.getTotal());
            presenter.getView().showOrdersWithResult(prods, summaryData);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(apiResp);
    }
}
