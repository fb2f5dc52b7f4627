/*
 * Handles one page of the list request for SaleGdListPresenter. It turns the data into Sale
 * objects, has the presenter append rows numbered from its running count, and then hands the rows
 * and orders to the view. The presenter's count field is state shared across pages: fresh loads
 * reset it, and every success advances it by the page size.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sale.bean.Sale;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class SaleGdListCallback extends HttpObserver {

    final SaleGdListPresenter presenter;
    final boolean silent;
    final boolean loadMore;

    SaleGdListCallback(SaleGdListPresenter presenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Silent refreshes and load-more pages show no loading indicator, yet every outcome below
        // still calls hideLoading.
        if (!this.silent && !this.loadMore) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // A fresh load restarts numbering. count goes to 0, and after a 10-order page it is 10,
        // which the next load-more then passes as its start.
        if (!this.loadMore) {
            this.presenter.count = 0;
        }
        List<MultiTypeItem> items = new ArrayList<>();
        List<Sale> orders = JsonUtils.toList(response.getData(), Sale.class);
        this.presenter.appendItems(items, orders, this.presenter.count);
        this.presenter.count += orders.size();
        SummaryData summary = response.getStatistics();
        this.presenter.getView().hideLoading();
        // Only a fresh load passes the statistics summary to the view; load-more pages use the
        // overload without it.
        if (this.loadMore) {
            this.presenter.getView().showStats(items, orders);
        } else {
            this.presenter.getView().showStats(items, orders, summary);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
