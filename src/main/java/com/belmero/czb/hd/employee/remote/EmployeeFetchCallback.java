/*
 * Handles the reply to fetching one employee. The payload is mapped to an Employee, shown in the
 * view and then saved locally when present. API errors show an alert, and business errors show a
 * toast with the server message.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

class EmployeeFetchCallback extends HttpObserver {
    final EmployeePresenter presenter;

    EmployeeFetchCallback(EmployeePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // The view receives the parsed object even when it is null; only the local save below is
        // guarded against null.
        Employee employee = JsonUtils.fromObject(res.getData(), Employee.class);
        presenter.getView().hideLoading();
        presenter.getView().updateEmployee(employee);
        if (employee != null) {
            // Passing false keeps the permission of an already stored record, so a fetched copy
            // does not overwrite it.
            EmployeeDao.getInstance().save(employee, false);
        }
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(res.getMessage());
    }
}
