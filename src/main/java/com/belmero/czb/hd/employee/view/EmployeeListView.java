/*
 * List contract for employees: a plain page of data, or data with a summary whose record count
 * EmployeeActivity displays.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.employee.bean.Employee;

import java.util.List;

public interface EmployeeListView extends UiCallback {

    void showOrders(List<Employee> data);

    void showOrdersWithResult(List<Employee> data, SummaryData summary);

}
