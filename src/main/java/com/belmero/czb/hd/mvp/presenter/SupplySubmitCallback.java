/*
 * Handles the reply to submitting a supply order. On success it runs ProductCopier.copy over the
 * submitted and returned orders, stamps the current employee, and shows the order with any account
 * balance. API failures go to showAlert, and business errors go to the view's onBizError.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.employee.dao.EmployeeDao;

import java.util.Map;

class SupplySubmitCallback extends HttpObserver {

    final SupplyPresenter presenter;
    final SupplyOrder supply;

    SupplySubmitCallback(SupplyPresenter presenter, BaseActivity activity, SupplyOrder supply) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The view receives the submitted instance, not the parsed one. What it shows is whatever
        // ProductCopier.copy leaves in that instance, plus the employee fields set below.
        SupplyOrder supplyOrder = JsonUtils.fromObject(response.getData(), SupplyOrder.class);
        ProductCopier.copy(supply, supplyOrder);
        // Employee name and code come from the locally stored current employee, not from the
        // response.
        Employee emp = EmployeeDao.getInstance().findCurrent();
        supply.setEmployeeName(emp.getEmployeeName());
        supply.setEmployeeCode(emp.getEmployeeCode());
        presenter.getView().hideLoading();
        Map<String, Object> others = response.getOthers();
        // accountBalance is passed as text. A null others map or one without the key gives null.
        presenter.getView().showRejected(supply, others == null || others.get("accountBalance") == null ? null : String.valueOf(others.get("accountBalance")));
    }

    @Override
    protected void onApiError(ApiException exception) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
