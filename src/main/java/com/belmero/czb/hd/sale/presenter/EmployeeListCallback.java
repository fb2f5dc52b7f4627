/*
 * Receives the employee list requested by SalesPresenter.loadEmployees, parses the response data
 * into Employee objects and hands them to the owning presenter's view through showEmployees.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.view.SaleStatisticsView;

import java.util.List;

/**
 * employee list callback
 */
class EmployeeListCallback extends HttpObserver {
    /**
     * Presenter whose view receives the list; it is set once in the constructor.
     */
    final SalesPresenter owner;

    /**
     * Unlike most callbacks in this package, no activity is passed to the HttpObserver constructor
     * here.
     */
    EmployeeListCallback(SalesPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {

    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The view must implement SaleStatisticsView.
        List<Employee> employees = JsonUtils.toList(response.getData(), Employee.class);
        owner.getView().showEmployees(employees);
    }

    @Override
    protected void onApiError(ApiException e) {

    }

    @Override
    protected void onBizError(ApiResponse response) {

    }
}
