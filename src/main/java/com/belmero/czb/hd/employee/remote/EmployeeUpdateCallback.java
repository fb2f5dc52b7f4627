/*
 * Handles the reply to updating an employee. On success the view is told of an UPDATE change for
 * the employee as it was sent. On failure loading is hidden and the error goes to an alert or to
 * the view's business-error handler.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class EmployeeUpdateCallback extends HttpObserver {
    final EmployeePresenter presenter;
    final Employee employee;

    EmployeeUpdateCallback(EmployeePresenter presenter, BaseActivity activity, Employee employee) {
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
        // The local store is not written here, so the view gets the caller's edited object rather
        // than a re-read of stored data.
        presenter.getView().deleteEmployee(employee, ChangeType.UPDATE);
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
