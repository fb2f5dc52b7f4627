/*
 * Shift list contract: receives a page of EmployeeShift records, optionally with a summary that
 * holds the record count.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.employee.bean.EmployeeShift;

import java.util.List;

public interface EmployeeShiftView extends UiCallback {

    void showOrders(List<EmployeeShift> data);

    void showOrdersWithResult(List<EmployeeShift> data, SummaryData summary);

}
