/*
 * Receives the sales list requested by SupplyRequest.fetchSales, turns the data into supply
 * orders, and gives them to the view together with the total count. The view must be a
 * SupplyStatsListView. Loading appears when the request starts and is hidden before any result,
 * and failures are shown as toasts.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SupplyStatsListView;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.List;

class SalesCallback extends HttpObserver {

    final SupplyRequest request;

    SalesCallback(SupplyRequest supplier, BaseActivity activity) {
        super(activity);
        this.request = supplier;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        request.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);
        // The total comes from the response, not from orders.size(), so it can differ from the
        // number of parsed orders.
        long total = response.getTotal();
        SummaryData data = new SummaryData();
        data.setRecordCount(total);

        request.getView().hideLoading();
        SupplyStatsListView view = (SupplyStatsListView) request.getView();
        view.showSupplyStats(orders, data);
    }

    @Override
    protected void onApiError(ApiException e) {
        request.getView().hideLoading();
        request.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        request.getView().hideLoading();
        // Business errors show the server's message text.
        request.getView().showToastMessage(response.getMessage());
    }

}
