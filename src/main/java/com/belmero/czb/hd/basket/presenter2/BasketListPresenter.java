/*
 * Builds basket list queries for a SupplyListView and re-renders an order list that is already
 * loaded. queryBaskets sends a paged GET whose BasketListCallback fills the view; fillBasketList
 * rebuilds the flat display list locally from the given orders. positionCounter is read and
 * written by the callback, so order numbers continue across pages.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.view.SupplyListView;

import java.util.List;

public class BasketListPresenter extends ViewPresenter<SupplyListView> {

    /**
     * Running order number across pages; the callback resets it to 0 on each non-load-more
     * success.
     */
    int positionCounter = 0;

    public BasketListPresenter(SupplyListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryBaskets(String paymentId,
                              String type,
                              String startTime,
                              String endTime,
                              String paymentTypeName,
                              String keywords,
                              boolean isSupply,
                              boolean silent,
                              boolean loadMore) {

        // Statistics are requested with header value 1 only on a first-page query. Page size is
        // fixed at 10 and sorting at desc. isSupply sets searchSy to 1 and searchTy to empty, or
        // the reverse. The payment type name and payment id are sent only with loadMore and are
        // null otherwise.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                                    new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                                    new String[]{"basket", loadMore ? "0" : "1"}))
                .getWithParams("https://api.example/api/tenant/supply/baskets",
                        new String[]{"pageSize", "state", "sortType", "kw", "searchSy", "searchTy", "st", "et", "pt", "pid"},
                        new String[]{"10", type, "desc", keywords, isSupply ? "1" : "", isSupply ? "" : "1", DateUtils.startTime(startTime), DateUtils.endTime(endTime, true), loadMore ? paymentTypeName : null, loadMore ? paymentId : null})
                .subscribe(new BasketListCallback(this, activity, silent, loadMore));
    }


    /**
     * Clears the caller's items list and refills it in place, then shows it. Orders are numbered
     * from 1 on every call, independent of positionCounter. Unlike the network path, each item
     * takes the order id as both its supply id and its basket id, and no totals are computed.
     */
    public void fillBasketList(List<MultiTypeItem> items, List<SupplyOrder> orders) {
        items.clear();
        int position = 0;
        for (SupplyOrder order : orders) {
            order.setPosition(++position);
            items.add(new MultiTypeItem(2, order));
            List<BasketItem> basketItems = order.getBasketItemList();
            if (basketItems != null && !basketItems.isEmpty()) {
                int pos = 0;
                for (BasketItem basketItem : basketItems) {
                    basketItem.setPosition(++pos);
                    basketItem.setSupplyId(order.getId());
                    basketItem.setBasketId(order.getId());
                    basketItem.setDocumentType(order.getDocumentType());
                    items.add(new MultiTypeItem(3, basketItem));
                }
            }
        }
        this.getView().showItems(items);
    }
}
