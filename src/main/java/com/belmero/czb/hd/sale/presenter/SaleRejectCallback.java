/*
 * Completes a sale rejection started by SaleRejectPresenter.reject. On success it updates the
 * caller's Sale object in place with the rejected state code, the description given, a rejection
 * time, and the current employee's name and code. The updated sale then goes to the view's
 * onAntiSuccess, together with an optional account balance taken from the response's extra map.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.employee.dao.EmployeeDao;

import java.util.Date;
import java.util.Map;

/**
 * sale reject callback
 */
class SaleRejectCallback extends HttpObserver {
    final SaleRejectPresenter owner;
    /**
     * The sale passed in by the caller; this object, not the parsed response, is modified and
     * handed to the view.
     */
    final Sale sale;
    final String description;

    SaleRejectCallback(SaleRejectPresenter owner, BaseActivity activity, Sale sale, String description) {
        super(activity);
        this.owner = owner;
        this.sale = sale;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        owner.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The parsed copy is used only to read the rejection time recorded by the server.
        Sale sale = JsonUtils.fromObject(response.getData(), Sale.class);
        Date date = DateUtils.parse(response.getSysTime());
        // If the returned sale has no rejected time, the system time carried in the response is
        // used instead.
        Date rejectedTime = sale.getRejectedTime() != null ? sale.getRejectedTime() : date;

        this.sale.setState(OrderState.REJECTED.code());
        this.sale.setRejectedDescription(description);
        this.sale.setRejectedTime(rejectedTime);
        // The rejector's name and code come from the employee that EmployeeDao reports as current,
        // not from the response.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        this.sale.setRejectedEmployeeName(employee.getEmployeeName());
        this.sale.setRejectedEmployeeCode(employee.getEmployeeCode());

        Map<String, Object> others = response.getOthers();
        // The balance is null when the response carries no balance entry.
        String accountBalance = others != null && others.get("accountBalance") != null ? String.valueOf(others.get("accountBalance")) : null;
        owner.getView().hideLoading();
        owner.getView().onAntiSuccess(this.sale, accountBalance);
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.getView().hideLoading();
        owner.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().onBizError(response);
    }
}
