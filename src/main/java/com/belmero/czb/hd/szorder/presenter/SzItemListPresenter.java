/*
 * Builds the filtered query for one page of SzDocument records and hands the result to
 * QueryOrdersCallback. Each filter becomes a named query parameter, and loadAll switches both the
 * pt parameter and a request header.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.view.SzItemListView;

/**
 * 收支记录列表
 */
public class SzItemListPresenter extends ViewPresenter<SzItemListView> {

    public SzItemListPresenter(SzItemListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryOrders(String bd, String state, String createdUser, String documentType,
                            String startDate, String endDate,
                            String publicTime, String szTypeId, String kw,
                            boolean loadFirstPage, boolean loadAll) {
        final String uri = "https://server.example/api/tenant/sz-orders";
        // params and values are matched by position, so an entry added to one array must go at the
        // same index in the other. createdUser is last in both, although it is the third method
        // argument.
        final String[] params = new String[]{"pageSize", "state", "bd", "documentType", "st", "et", "sortType", "pt", "szTypeId", "kw", "createdUser"};
        final String[] values = new String[]{"10",
                state,
                bd,
                documentType,
                DateUtils.startTime(startDate),
                DateUtils.endTime(endDate, true),
                "desc",
                loadAll ? publicTime : null,
                szTypeId, kw, createdUser};

        // The Lcyg-Query-Stat header is "0" when loadAll is true and "1" otherwise. loadAll also
        // decides whether publicTime is sent as pt or left null.
        ApiClient client = ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", loadAll ? "0" : "1"));

        client.getWithParams(uri, params, values)
                .subscribe(new QueryOrdersCallback(this, activity, loadFirstPage, loadAll));
    }

}
