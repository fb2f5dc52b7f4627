/*
 * Handles the reply to a basket list query. On success it parses the orders, numbers them,
 * flattens each order and its basket items into one display list, totals each order's items, and
 * hands the list and the orders to the SupplyListView. Order numbering runs on the presenter's
 * positionCounter, so consecutive pages continue one sequence. Summary statistics reach the view
 * only on a fresh, non-load-more query.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.SupplyListView;

import java.util.ArrayList;
import java.util.List;

class BasketListCallback extends HttpObserver {

    /**
     * Shared with the presenter so that its positionCounter carries over between pages.
     */
    final BasketListPresenter presenter;
    final boolean silent;
    final boolean loadMore;

    BasketListCallback(BasketListPresenter presenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The spinner appears only for a visible first-page load; silent refreshes and paging show
        // none.
        if (!this.silent && !this.loadMore) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        if (!loadMore) {
            // A fresh query restarts numbering; with loadMore the count continues, so a second
            // page of ten orders is numbered 11 to 20.
            presenter.positionCounter = 0;
        }

        List<MultiTypeItem> items = new ArrayList<>();
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);

        double totalCount;
        double totalMoney;

        for (SupplyOrder order : orders) {

            order.setPosition(++presenter.positionCounter);
            // Each order entry, tagged 2, is followed in the list by its basket items, tagged 3.
            items.add(new MultiTypeItem(2, order));

            List<BasketItem> basketItems = order.getBasketItemList();

            // Orders with a null or empty basket item list get totals of zero. Otherwise both
            // totals start from zero and are summed with DecimalUtils.add2, and items are numbered
            // from 1 within their order.
            if (basketItems == null || basketItems.isEmpty()) {
                totalCount = 0d;
                totalMoney = 0d;
            } else {
                totalCount = 0d;
                totalMoney = 0d;
                int position = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++position);
                    // Each item is stamped with its order's supply id and document type.
                    basketItem.setSupplyId(order.getSupplyId());
                    basketItem.setDocumentType(order.getDocumentType());
                    totalCount = DecimalUtils.add2(totalCount, basketItem.getBasketCount());
                    totalMoney = DecimalUtils.add2(totalMoney, basketItem.getBasketMoney());
                    items.add(new MultiTypeItem(3, basketItem));
                }
            }
            order.setTotalCount(totalCount);
            order.setTotalMoney(totalMoney);
        }

        SummaryData data = response.getStatistics();
        this.presenter.getView().hideLoading();
        // Only a first-page reply carries statistics to the view, matching the Lcyg-Query-Stat
        // header that the presenter sets to 1 only when loadMore is false.
        if (loadMore) {
            this.presenter.getView().showStats(items, orders);
        } else {
            this.presenter.getView().showStats(items, orders, data);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // Business errors close the spinner and pass the raw response to the view.
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(response);
    }
}
