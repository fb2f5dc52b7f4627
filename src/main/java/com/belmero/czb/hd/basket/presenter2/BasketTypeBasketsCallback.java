/*
 * Handles the reply to a basket query scoped to one basket type. It parses the orders, numbers
 * them on the presenter's positionCounter, and flattens each order and its basket items into one
 * display list for the SupplyListView. Statistics go to the view only when the query was not a
 * load-more page.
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
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.SupplyListView;

import java.util.ArrayList;
import java.util.List;

class BasketTypeBasketsCallback extends HttpObserver {

    final BasketTypeBasketsPresenter presenter;
    final boolean silent;
    final boolean loadMore;

    BasketTypeBasketsCallback(BasketTypeBasketsPresenter presenter, BaseActivity activity, boolean silent, boolean loadMore) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadMore = loadMore;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        // The loading indicator is shown only for a visible first-page query.
        if (!this.silent && !this.loadMore) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        if (!loadMore) {
            // A fresh result restarts order numbering; a load-more page continues from the last
            // number, for example from 11 after a first page of ten.
            this.presenter.positionCounter = 0;
        }

        List<MultiTypeItem> items = new ArrayList();
        List<SupplyOrder> orders = JsonUtils.toList(response.getData(), SupplyOrder.class);

        for (SupplyOrder order : orders) {
            order.setPosition(++presenter.positionCounter);
            items.add(new MultiTypeItem(2, order));
            List<BasketItem> basketItems = order.getBasketItemList();
            // An order's items are numbered from 1 and stamped with the order's supply id, the
            // order's id as basket id, and its document type. No totals are computed here, unlike
            // in BasketListCallback.
            if (basketItems != null && !basketItems.isEmpty()) {
                int position = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++position);
                    basketItem.setSupplyId(order.getSupplyId());
                    basketItem.setBasketId(order.getId());
                    basketItem.setDocumentType(order.getDocumentType());
                    items.add(new MultiTypeItem(3, basketItem));
                }
            }
        }

        SummaryData data = response.getStatistics();
        this.presenter.getView().hideLoading();
        // A load-more page goes to the view without statistics; a first page also passes the
        // response statistics.
        if (loadMore) {
            this.presenter.getView().showStats(items, orders);
        } else {
            this.presenter.getView().showStats(items, orders, data);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // API exceptions close the spinner and show the error message as a toast.
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
