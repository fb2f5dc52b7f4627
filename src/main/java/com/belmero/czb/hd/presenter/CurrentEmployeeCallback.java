/*
 * Drives the EmployeeView through the current-employee request. Loading is shown at start and
 * hidden on every outcome. On business success the untyped response data is converted into an
 * Employee and displayed; both kinds of failure end in a toast.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

class CurrentEmployeeCallback extends HttpObserver {
    final CurrentEmployeePresenter presenter;
    CurrentEmployeeCallback(CurrentEmployeePresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Hidden before the data is converted and rendered, so the indicator is gone whatever
        // happens while building the Employee.
        presenter.getView().hideLoading();

        // JsonUtils maps the generic data payload onto the Employee bean.
        Employee employee = JsonUtils.fromObject(response.getData(), Employee.class);
        presenter.getView().showEmployee(employee);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
