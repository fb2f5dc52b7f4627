/*
 * Handles the server reply to creating an employee. On success it stores the id from the reply on
 * the employee, saves it locally and tells the view of a CREATE change. On failure it hides
 * loading and passes the error to an alert or to the view's business-error handler.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class EmployeeCreateCallback extends HttpObserver {
    final EmployeePresenter presenter;
    final Employee employee;

    EmployeeCreateCallback(EmployeePresenter presenter, BaseActivity activity, Employee employee) {
        super(activity);
        this.presenter = presenter;
        this.employee = employee;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // The id must be set before save, because save looks for an existing record by id.
        // String.valueOf turns a null payload into the text "null".
        employee.setId(String.valueOf(res.getData()));
        // Passing false keeps the stored permission if a record with this id already exists.
        EmployeeDao.getInstance().save(employee, false);
        presenter.getView().deleteEmployee(employee, ChangeType.CREATE);
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(res);
    }
}
