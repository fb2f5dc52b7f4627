/*
 * Requests one page of profit records for a date range, sorted descending, and hands the reply to
 * ProfitListCallback.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.SaleListView;

public class ProfitListPresenter extends ViewPresenter<SaleListView> {

    public ProfitListPresenter(SaleListView view, BaseActivity a) {
        super(view, a);
    }

    /**
     * With detail false and type "day", the path ends in "dayp". The Lcyg-Query-Stat header is "1"
     * only for page 1, and start and end pass through DateUtils.startTime and endTime before being
     * sent as st and et.
     */
    public void loadProfitList(String start, String end, int pageIndex, int pageSize, String type, boolean detail, boolean showLoading) {
        // the non-detail request appends "p" to the type path segment
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", pageIndex == 1 ? "1" : "0"))
                .getWithParams("https://shop-api.example/api/tenant/pay/profit/" + (detail ? type : type + "p"),
                        new String[]{"pageIndex", "pageSize", "sortType", "st", "et"},
                        new String[]{String.valueOf(pageIndex), String.valueOf(pageSize), "desc", DateUtils.startTime(start), DateUtils.endTime(end, true)})
                .subscribe(new ProfitListCallback(this, activity, showLoading, pageIndex));
    }

}
