/*
 * Queries the baskets of one basket type for a SupplyListView. BasketTypeBasketsCallback does the
 * parsing and display and keeps order numbers in positionCounter across pages.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.basket.view.SupplyListView;

public class BasketTypeBasketsPresenter extends ViewPresenter<SupplyListView> {

    /**
     * Number of the last order shown; the callback writes it and resets it on a non-load-more
     * result.
     */
    int positionCounter = 0;

    public BasketTypeBasketsPresenter(SupplyListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryBasketsByType(int pageIndex,
                                  String baskettypeuid,
                                  String startTime,
                                  String endTime,
                                  boolean isSupply,
                                  boolean silent,
                                  boolean loadMore) {

        // The basket type uid is concatenated into the path as given. Statistics are requested
        // only when loadMore is false, and the page size is fixed at 10. isSupply puts 1 in
        // searchSy and leaves searchTy empty, or the reverse.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"basket", loadMore ? "0" : "1"})
        ).getWithParams("https://api.example/api/tenant/basket-type/" + baskettypeuid + "/baskets/jh",
                new String[]{"pageIndex", "pageSize", "sortType", "searchSy", "searchTy", "st", "et"},
                new String[]{String.valueOf(pageIndex), "10", "desc", isSupply ? "1" : "", isSupply ? "" : "1", DateUtils.startTime(startTime), DateUtils.endTime(endTime, true)}
        ).subscribe(new BasketTypeBasketsCallback(this, activity, silent, loadMore));
    }
}
