/*
 * Handles the response of the paged product-supply summary request sent by
 * ProductSupplyListPresenter. The data becomes SupplyProductStat rows for the view, and the
 * response statistics are passed along only for the first page. Errors hide the loading indicator
 * and show a toast.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyProductStat;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import io.reactivex.disposables.Disposable;

import java.util.List;

class ProductSupplyListCallback extends HttpObserver {

    final int pageIndex;
    final boolean silent;
    final ProductSupplyListPresenter presenter;

    ProductSupplyListCallback(ProductSupplyListPresenter presenter, BaseActivity activity,
                              boolean silent, int pageIndex) {
        super(activity);

        this.presenter = presenter;
        this.silent = silent;
        this.pageIndex = pageIndex;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // The loading indicator appears only for a non-silent first-page load. Later pages and
        // silent refreshes load without it.
        if (!silent && pageIndex == 1) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SupplyProductStat> list = JsonUtils.toList(response.getData(), SupplyProductStat.class);

        presenter.getView().hideLoading();

        // Pages after the first pass only their rows. Page 1 also passes the statistics that the
        // presenter asked for by setting the stat header to 1.
        if (pageIndex > 1) {
            presenter.getView().showProducts(list);
        } else {
            presenter.getView().showProducts(list, response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
