/*
 * Requests one page of grouped records, ten per page, filtered by document type and a date range.
 * The result goes to QueryGroupsCallback together with the display flags.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sz.view.SzRecordListView;

/**
 * 收支记录分组列表
 */
public class SzRecordListPresenter extends ViewPresenter<SzRecordListView> {

    public SzRecordListPresenter(SzRecordListView view, BaseActivity activity) {
        super(view, activity);
    }

    public void queryGroups(int pageIndex, String documentType,
                            String startDate, String endDate,
                            boolean showFirstPage, boolean loadAll) {
        final String uri = "https://server.example/api/tenant/sz-orders/group";
        final String[] params = new String[]{"pageIndex", "pageSize", "documentType", "st", "et"};
        // Values line up by index with params: pageIndex, then the fixed page size, the document
        // type, and the start and end times from DateUtils.
        final String[] values = new String[]{String.valueOf(pageIndex),
                "10",
                documentType,
                DateUtils.startTime(startDate),
                DateUtils.endTime(endDate, true)};

        // loadAll sends "0" in the Lcyg-Query-Stat header and is passed on as showStatistics;
        // otherwise "1" is sent.
        ApiClient client = ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", loadAll ? "0" : "1"));
        client.getWithParams(uri, params, values)
                .subscribe(new QueryGroupsCallback(this, activity, showFirstPage, loadAll));
    }

}
