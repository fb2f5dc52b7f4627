/*
 * Receives the reply to BasketQueryPresenter's document query and drives its BasketListener: a
 * loading indicator around the request, then the parsed BasketItem list with or without
 * statistics. Both flags are fixed at construction. silent only suppresses the indicator, while
 * listOnly both suppresses it and chooses which view method receives the list.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;

class BasketQueryCallback extends HttpObserver {
    final BasketQueryPresenter presenter;
    /**
     * silent comes from the constructor's third argument and listOnly from its fourth; callers
     * must keep that order.
     */
    final boolean listOnly, silent;

    BasketQueryCallback(BasketQueryPresenter presenter, BaseActivity activity, boolean silent, boolean listOnly) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.listOnly = listOnly;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Loading shows only when both flags are false. With either flag set the request runs
        // without an indicator, yet every outcome below still calls hideLoading.
        if (! silent && ! listOnly)
            presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        Object data = resp.getData();

        List<BasketItem> items = JsonUtils.toList(data, BasketItem.class);
        presenter.getView().hideLoading();

        // With listOnly, resp.getStatistics() is dropped and only the items go to showOrders.
        // Otherwise list and statistics go together to showOrdersWithResult.
        if (listOnly) {
            presenter.getView().showOrders(items);
        } else {
            presenter.getView().showOrdersWithResult(items, resp.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // Errors here go to onMessage and onBizSuccess, not showAlert and onBizError as in the
        // other callbacks.
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(resp);
    }
}
