/*
 * Requests one page of pay supply orders with a fixed page size of 10 and a descending sort, and
 * reports through SupplyPayListCallback.
 */
package com.belmero.czb.hd.mvp.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.mvp.view.SupplyListView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class SupplyPayPresenter extends ViewPresenter<SupplyListView> {

    public SupplyPayPresenter(SupplyListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadPaySupplies(final String state, String startTime, String endTime, final String pt, final String supplierId,
                                final String kw, boolean silent, boolean listOnly) {
        // Both headers come from one zip: Lcyg-Request-Items is always "pay", and Lcyg-Query-Stat
        // is "0" for listOnly and "1" otherwise. The date range is all or nothing: with startTime
        // set but endTime empty, st and et are both null. pt is passed only in listOnly mode.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Stat"},
                new String[]{"pay", listOnly ? "0" : "1"}))
                .getWithParams("https://server.example/api/tenant/supplies/pay", new String[]{"pageSize", "state", "st", "et", "pt", "kw", "sortType", "supplierId"},
                        new String[]{"10", state, !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ? DateUtils.startTime(startTime) : null,
                                !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ? DateUtils.endTime(endTime, true) : null,
                                listOnly ? pt : null, kw, "desc", supplierId})
                .subscribe(new SupplyPayListCallback(this, activity, silent, listOnly));
    }
}
