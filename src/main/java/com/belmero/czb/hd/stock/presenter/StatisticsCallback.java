/*
 * Handles the inventory check orders returned by StatisticsPresenter.queryStatistics. In list mode
 * the orders go to the ProductListView's showOrders alone. Otherwise they are shown with the
 * response statistics, and only in that mode can the loading indicator appear at request start.
 * API errors hide the indicator and show a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.listing.view.ProductListView;

import java.util.List;

import io.reactivex.disposables.Disposable;

class StatisticsCallback extends HttpObserver {
    final StatisticsPresenter presenter;
    /**
     * listOnly mirrors the presenter's list flag, which also sets the stat header to "0", so
     * statistics are not expected in that mode.
     */
    final boolean showLoading, listOnly;

    StatisticsCallback(StatisticsPresenter presenter, BaseActivity a, boolean showLoading, boolean listOnly) {
        super(a);
        this.presenter = presenter;
        this.showLoading = showLoading;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        // For example, showLoading false with listOnly false shows the indicator, while a true
        // value for either flag suppresses it.
        if (! showLoading && ! listOnly) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        List<InventoryCheckOrder> orders = JsonUtils.toList(data.getData(), InventoryCheckOrder.class);
        SummaryData statistics = data.getStatistics();
        presenter.getView().hideLoading();
        if (listOnly) {
            ((ProductListView) presenter.getView()).showOrders(orders);
        } else {
            ((ProductListView) presenter.getView()).showOrdersWithResult(orders, statistics);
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
        presenter.getView().onBizSuccess(data);
    }
}
