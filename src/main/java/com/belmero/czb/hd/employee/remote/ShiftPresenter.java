package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.employee.view.EmployeeShiftView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

/**
 * Requests one page of shifts for a date range and passes the reply to ShiftListCallback.
 */
public class ShiftPresenter extends ViewPresenter<EmployeeShiftView> {
    public ShiftPresenter(EmployeeShiftView orderView, BaseActivity activity) {
        super(orderView, activity);
    }

    /**
     * Lcyg-Query-Count is 1 only on page 1, the only page whose reply ShiftListCallback shows with
     * a count. The dates go through DateUtils.startTime and endTime, and the page size is fixed at
     * 10.
     */
    public void loadShifts(int pageIndex, String start, String end, boolean silent) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Count", pageIndex == 1 ? "1" : "0"))
                .getWithParams("https://api.example/api/tenant/shifts",
                        new String[]{"pageIndex", "pageSize", "st", "et"},
                        new String[]{String.valueOf(pageIndex), "10", DateUtils.startTime(start), DateUtils.endTime(end, true)}).subscribe(new ShiftListCallback(this, this.activity, silent, pageIndex));
    }
}
