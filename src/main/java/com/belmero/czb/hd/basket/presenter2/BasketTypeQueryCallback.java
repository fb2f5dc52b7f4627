/*
 * Handles the reply to a paged basket type query. It parses the data as BasketItem rows and passes
 * them to the BasketListener, adding the response statistics only when the request was not a
 * load-more page. On errors the loading indicator is closed before the view is told.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class BasketTypeQueryCallback extends HttpObserver {

    final BasketTypeQueryPresenter presenter;
    final boolean silent;
    final boolean loadMore;

    BasketTypeQueryCallback(BasketTypeQueryPresenter presenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // Silent or load-more requests show no spinner.
        if (!this.silent && !this.loadMore) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Rows are passed on as parsed, with no numbering or totals.
        List<BasketItem> orders = JsonUtils.toList(response.getData(), BasketItem.class);

        presenter.getView().hideLoading();
        // loadMore, not the page number, chooses which view method is called.
        if (loadMore) {
            presenter.getView().showOrders(orders);
        } else {
            presenter.getView().showOrdersWithResult(orders, response.getStatistics());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizSuccess(response);
    }
}
