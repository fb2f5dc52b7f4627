package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.sale.bean.SaleStatistics;

import java.util.List;

/**
 * The sales overview (SalesPresenter): the employees to choose from, and one employee's (or
 * everyone's) sales figures.
 */
public interface SaleStatisticsView extends UiCallback {

    void showEmployees(List<Employee> employees);

    void showSummary(SaleStatistics statistics);
}
