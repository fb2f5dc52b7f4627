/*
 * Sends two kinds of dz request for one supplier to the same endpoint, both with dzType 5. One is
 * a paged load of 10 handled by SummaryCallback, and the other is a single load of up to 10000
 * handled by PageCallback.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplyStatsPageView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class SupplyDzPresenter extends ViewPresenter<SupplyStatsPageView> {
    public SupplyDzPresenter(SupplyStatsPageView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * pt is sent as pid only when isQuery is true, and Lcyg-Query-Count is 0 then and 1 otherwise.
     * With isFast, st and et take startTime and endTime only when isQuery is set, else null;
     * without isFast they are derived from the dates by DateUtils.
     */
    public void loadDzPage(String pt, String supplierId,
                           String startDate, String endDate,
                           String startTime, String endTime,
                           boolean isFast, boolean silent, boolean isQuery) {
        ApiClient.createWithHeaders(
                ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Query-Count"},
                        new String[]{isQuery ? "0" : "1"})
        ).getWithParams("https://api.example/api/tenant/supplies/dz",
                new String[]{"pid", "pageSize", "supplierId", "st", "et", "state", "dzType"},
                new String[]{isQuery ? pt : null, "10", supplierId,
                        isFast ? (isQuery ? startTime : null) : DateUtils.startTime(startDate),
                        isFast ? (isQuery ? endTime : null) : DateUtils.endTime(endDate, true),
                        "1", "5"})
                .subscribe(new SummaryCallback(this, activity, silent, isQuery));
    }

    /**
     * Asks for everything in the date range in one request, always with Lcyg-Query-Count 1, no pid
     * and dates converted by DateUtils.
     */
    public void loadDzAll(String supplierId, String startDate, String endDate) {
        ApiClient.createWithHeaders(
                ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Query-Count"},
                        new String[]{"1"})
        ).getWithParams("https://api.example/api/tenant/supplies/dz",
                new String[]{"pageSize", "supplierId", "dzType", "st", "et", "state"},
                new String[]{"10000", supplierId, "5", DateUtils.startTime(startDate), DateUtils.endTime(endDate, true), "1"})
                .subscribe(new PageCallback(this, activity));
    }
}
