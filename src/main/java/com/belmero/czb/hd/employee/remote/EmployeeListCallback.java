/*
 * Handles a page of employees from the list request. Every returned employee is saved locally, and
 * then the view receives either the bare list or the list with a record count. The silent and
 * loadAll flags from the presenter decide whether a loading indicator is shown and which view
 * method gets the data.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.view.EmployeeListView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

class EmployeeListCallback extends HttpObserver {
    final EmployeeListPresenter presenter;
    final boolean silent;
    final boolean loadAll;

    EmployeeListCallback(EmployeeListPresenter presenter, BaseActivity activity, boolean silent, boolean loadAll) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
        this.loadAll = loadAll;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        // Loading is shown only for a request that is neither silent nor loadAll, but hideLoading
        // is still called on every outcome.
        if (!this.silent && !this.loadAll) {
            this.presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        List<Employee> employees = JsonUtils.toList(res.getData(), Employee.class);
        // Each save takes and releases the lock on its own, so the list is not stored as one unit.
        // Passing false keeps the stored permissions of employees already present.
        for (Employee employee:employees){
            EmployeeDao.getInstance().save(employee,false);
        }
        this.presenter.getView().hideLoading();
        // With loadAll the list is passed alone. Otherwise the record count is the response total,
        // not the size of the page: 10 rows returned with a total of 37 give recordCount 37.
        if (this.loadAll) {
            this.presenter.getView().showOrders(employees);
        } else {
            SummaryData s = new SummaryData();
            s.setRecordCount(res.getTotal());
            this.presenter.getView().showOrdersWithResult(employees, s);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizSuccess(res);
    }
}
