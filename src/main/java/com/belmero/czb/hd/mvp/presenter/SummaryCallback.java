/*
 * Handles supply order results for a SupplyDzPresenter in one of two shapes chosen by unpaged: a
 * bare order list, or orders with the total and time range of the query. Both flags are fixed at
 * construction, so one instance serves one request. The view must be a SupplyStatsPageView.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.common.bean.DateRangeFilter;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.mvp.view.SupplyStatsPageView;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.List;

class SummaryCallback extends HttpObserver {
    final SupplyDzPresenter request;
    /**
     * When true, no loading indicator is shown at request start.
     */
    final boolean silent;
    final boolean unpaged;

    SummaryCallback(SupplyDzPresenter request, BaseActivity activity, boolean silent, boolean unpaged) {
        super(activity);
        this.request = request;
        this.silent = silent;
        this.unpaged = unpaged;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Loading shows only when both flags are false, while hideLoading runs on every outcome.
        if (!silent) {
            if (!unpaged) {
                request.getView().showLoading();
            }
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);
        request.getView().hideLoading();
        // Unpaged results carry only the orders; paged results also carry the total count, the
        // start and end times, st, et and the extra values, all copied from the response.
        if (unpaged) {
            SupplyStatsPageView view = (SupplyStatsPageView) request.getView();
            view.showOrders(orders);
        } else {
            DateRangeFilter range = new DateRangeFilter();
            range.setRecordCount(response.getTotal());
            range.setStartTime(response.getStartTime());
            range.setEndTime(response.getEndTime());
            range.setSt(response.getSt());
            range.setEt(response.getEt());
            range.setOthers(response.getOthers());

            SupplyStatsPageView view = (SupplyStatsPageView) request.getView();
            view.showOrdersWithResult(orders, range);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        request.getView().hideLoading();
        request.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        request.getView().hideLoading();
        // Business errors are passed to the view's onBizSuccess with the full response, while API
        // errors go to onMessage.
        request.getView().onBizSuccess(response);
    }

}
