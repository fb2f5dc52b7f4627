/*
 * Requests a page of profit summary records of a given type between two dates, sorted descending,
 * and passes the reply to ProfitSummaryCallback.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.SaleListView;

public class ProfitSummaryPresenter extends ViewPresenter<SaleListView> {

    public ProfitSummaryPresenter(SaleListView view, BaseActivity a) {
        super(view, a);
    }

    /**
     * Page size is fixed at 10 and type is used unchanged as the last path segment. The stat
     * header asks for statistics only when pageIndex is 1, which matches ProfitSummaryCallback,
     * since that callback shows them only for that page.
     */
    public void loadProfitSummary(String start, String end, int pageIndex, String type, boolean showLoading) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", pageIndex == 1 ? "1" : "0"))
                .getWithParams("https://shop-api.example/api/tenant/pay/profit/" + type,
                        new String[]{"pageIndex", "pageSize", "sortType", "st", "et"},
                        new String[]{String.valueOf(pageIndex), "10", "desc", DateUtils.startTime(start), DateUtils.endTime(end, true)})
                .subscribe(new ProfitSummaryCallback(this, activity, showLoading, pageIndex));
    }

}
