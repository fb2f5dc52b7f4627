/*
 * Handles a page of supply orders for a SupplyDzPresenter. It parses the response data into
 * orders, wraps the server's total in a SummaryData, and passes both to the view. The view must be
 * a SupplyStatsPageView, and loading is hidden on success and on both error paths.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SupplyStatsPageView;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.List;

class PageCallback extends HttpObserver {

    final SupplyDzPresenter request;

    PageCallback(SupplyDzPresenter presenter, BaseActivity activity) {
        super(activity);
        this.request = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        request.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);
        request.getView().hideLoading();
        SummaryData data = new SummaryData();
        // Only the record count is set, and it comes from the response total rather than from
        // orders.size().
        data.setRecordCount(response.getTotal());
        SupplyStatsPageView view = (SupplyStatsPageView) request.getView();
        view.showSupplyStats(orders, data);
    }

    @Override
    protected void onApiError(ApiException e) {
        request.getView().hideLoading();
        // Both kinds of failure end as a toast: the exception message here, the response message
        // below.
        request.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        request.getView().hideLoading();
        request.getView().showToastMessage(response.getMessage());
    }

}
