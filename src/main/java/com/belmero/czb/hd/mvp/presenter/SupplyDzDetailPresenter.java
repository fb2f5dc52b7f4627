/*
 * Requests one supplier's dz documents in a single page of up to 1000 and routes the response to
 * DzPageCallback, which fills the view and numbers headers through position.
 */
package com.belmero.czb.hd.mvp.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplierStatsPageView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.NullableValues;

public class SupplyDzDetailPresenter extends ViewPresenter<SupplierStatsPageView> {

    /**
     * Header counter shared with DzPageCallback: a load with isQuery false resets it, and a load
     * with isQuery true continues it.
     */
    int position = 0;

    public SupplyDzDetailPresenter(SupplierStatsPageView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadDzDetail(Long pt, String supplierId,
                             String startDate, String endDate,
                             String startTime, String endTime,
                             double pageSize, boolean silent, boolean fastQuery, boolean isQuery) {

        // isQuery doubles as the callback's append flag, decides whether pt is sent and sets
        // Lcyg-Query-Stat to 0, or 1 otherwise. With fastQuery, st and et take startTime and
        // endTime only when isQuery is set and are null otherwise; without fastQuery they come
        // from the dates through DateUtils.
        ApiClient.createWithHeaders(
                ParamMapBuilder.zipToMap(
                        new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                        new String[]{"product,basket,pay,sz", isQuery ? "0" : "1"})
        ).getWithParams("https://api.example/api/tenant/supplies/dz",
                new String[]{"pt", "pageSize", "supplierId", "st", "et", "state", "dzType"},
                new String[]{isQuery ? NullableValues.longToStringOrNull(pt) : null, "1000", supplierId,
                        fastQuery ? (isQuery ? startTime : null) : DateUtils.startTime(startDate),
                        fastQuery ? (isQuery ? endTime : null) : DateUtils.endTime(endDate, true),
                        "1", "1"
                })
                .subscribe(new DzPageCallback(this, activity, silent, isQuery));

    }

}
