/*
 * Queries inventory check orders by date range and creating user, ten per request, sorted
 * descending, and passes the reply to StatisticsCallback.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.ProductListView;

public class StatisticsPresenter extends ViewPresenter<ProductListView> {

    public StatisticsPresenter(ProductListView view, BaseActivity a) {
        super(view, a);
    }

    /**
     * pt is sent only in list mode and as null otherwise, and up becomes createdUser. Start and
     * end go through DateUtils.startTime and endTime(end, true), and loading and list are passed
     * unchanged to the callback.
     */
    public void queryStatistics(String pt, String start, String end, String up, final boolean loading, final boolean list) {
        // statistics are only requested for the first load, not when appending to the list
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", list ? "0" : "1"))
                .getWithParams("https://shop-api.example/api/tenant/inventories",
                        new String[]{"pt", "pageSize", "st", "et", "sortType", "createdUser"},
                        new String[]{list ? pt : null, "10", DateUtils.startTime(start), DateUtils.endTime(end, true), "desc", up})
                .subscribe(new StatisticsCallback(this, activity, loading, list));
    }

}
