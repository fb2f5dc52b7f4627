/*
 * The same list contract for OprLog records: a page of data, or data with its SummaryData.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.employee.bean.OprLog;

import java.util.List;

public interface EmployeeTreeView extends UiCallback {

    void showOrders(List<OprLog> data);

    void showOrdersWithResult(List<OprLog> data, SummaryData summary);

}
