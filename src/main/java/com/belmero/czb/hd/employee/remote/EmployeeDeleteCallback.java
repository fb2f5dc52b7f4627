/*
 * Handles the reply to deleting an employee on the server. On success the local copy is removed by
 * id and the view is told of a DELETE change. On failure loading is hidden and the error goes to
 * an alert or to the view's business-error handler.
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

class EmployeeDeleteCallback extends HttpObserver {
    final EmployeePresenter presenter;
    final Employee employee;

    EmployeeDeleteCallback(EmployeePresenter presenter, BaseActivity activity, Employee employee) {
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
        // The local record is removed only after the server confirms, so a failed request leaves
        // it in place. remove does nothing when no record with that id is stored.
        EmployeeDao.getInstance().remove(employee);
        presenter.getView().hideLoading();
        presenter.getView().deleteEmployee(employee, ChangeType.DELETE);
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
