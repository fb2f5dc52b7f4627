/*
 * Handles the reply to PasswordModel.changePassword and, on success, keeps the local employee
 * store in step with the server. The new password is kept from construction. The success path
 * writes it to the stored employee found by code 0000 and saves that record before calling
 * onChangeSuccess. Errors only hide loading and show a toast.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class PasswordChangeCallback extends HttpObserver {

    final PasswordModel model;
    /**
     * The new password exactly as PasswordModel passed it; it is written to the local record only
     * after success.
     */
    final String password;

    PasswordChangeCallback(PasswordModel model, BaseActivity activity, String password) {
        super(activity);
        this.model = model;
        this.password = password;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        model.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Employee employee = EmployeeDao.getInstance().findByEmployeeCode("0000");
        employee.setPassword(password);
        // The record is saved before the view is told, so the change is stored by the time
        // onChangeSuccess runs.
        EmployeeDao.getInstance().save(employee, false);

        model.getView().onChangeSuccess();
        model.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException e) {
        model.getView().hideLoading();
        model.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        model.getView().hideLoading();
        model.getView().showToastMessage(response.getMessage());
    }
}
