/*
 * Requests one page of operation logs for a date range, sorted desc, and passes the reply to
 * LogListCallback.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.view.EmployeeTreeView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class OperationLogPresenter extends ViewPresenter<EmployeeTreeView> {
    public OperationLogPresenter(EmployeeTreeView orderView, BaseActivity activity) {
        super(orderView, activity);
    }

    /**
     * Lcyg-Query-Count is 1 only on page 1, which is also the only page that LogListCallback shows
     * with a record count. start and end are converted by DateUtils.startTime and endTime before
     * they are sent, and the page size is fixed at 10.
     */
    public void loadOperationLogs(int pageIndex, String start, String end, boolean silent) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Count", pageIndex == 1 ? "1" : "0"))
                .getWithParams("https://api.example/api/tenant/operation-logs",
                        new String[]{"pageIndex", "pageSize", "st", "et", "sortType"},
                        new String[]{String.valueOf(pageIndex), "10", DateUtils.startTime(start), DateUtils.endTime(end, true), "desc"})
                .subscribe(new LogListCallback(this, this.activity, silent, pageIndex));
    }
}
