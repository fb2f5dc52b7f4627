/*
 * Turns the pay-supplies response into SupplyOrder objects and hands them to the SupplyListView;
 * unlike the supplier callbacks, it stores nothing locally. listOnly picks showOrders; otherwise
 * showOrdersWithResult also gets the response statistics. silent only stops the spinner from
 * showing.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class SupplyPayListCallback extends HttpObserver {

    final SupplyPayPresenter presenter;
    final boolean silent;
    final boolean listOnly;

    SupplyPayListCallback(SupplyPayPresenter presenter, BaseActivity activity, boolean silent, boolean listOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Both flags must be false for the spinner to appear, but each handler hides it
        // regardless.
        if (!silent && !listOnly) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        List<SupplyOrder> orders = JsonUtils.toList(resp.getData(), SupplyOrder.class);
        // Statistics are read even in listOnly mode but passed on only when listOnly is false,
        // which matches the "1" header value sent by loadPaySupplies.
        SummaryData statistics = resp.getStatistics();
        presenter.getView().hideLoading();
        if (listOnly) {
            presenter.getView().showOrders(orders);
        } else {
            presenter.getView().showOrdersWithResult(orders, statistics);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(resp);
    }
}
