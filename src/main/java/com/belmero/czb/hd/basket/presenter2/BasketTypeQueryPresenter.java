/*
 * Starts a paged query of basket types within a date range for a BasketListener;
 * BasketTypeQueryCallback parses the result and updates the listener.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.shared.callback.BasketListener;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class BasketTypeQueryPresenter extends ViewPresenter<BasketListener> {

    public BasketTypeQueryPresenter(BasketListener view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryBasketTypes(int pageNo,
                                 int pageSize,
                                 String startDate,
                                 String endDate,
                                 boolean isSupply,
                                 boolean silent,
                                 boolean loadMore) {
        // The statistics header is 1 only for pageNo 1, so page 1 asks for statistics and page 2
        // sends 0. The callback separately uses loadMore to decide whether they are shown.
        // isSupply sets searchSy to 1 and searchTy to empty, or the reverse, and the start and end
        // dates pass through DateUtils.
        ApiClient
                .createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", pageNo == 1 ? "1" : "0"))
                .getWithParams("https://api.example/api/tenant/basket-type/baskets/jh",
                        new String[]{"pageIndex", "pageSize", "searchSy", "searchTy", "st", "et"},
                        new String[]{String.valueOf(pageNo), String.valueOf(pageSize), isSupply ? "1" : "", isSupply ? "" : "1", DateUtils.startTime(startDate), DateUtils.endTime(endDate, true)}
                ).subscribe(new BasketTypeQueryCallback(this, activity, silent, loadMore));
    }
}
