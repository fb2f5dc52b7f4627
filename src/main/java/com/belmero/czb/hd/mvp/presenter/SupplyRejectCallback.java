/*
 * Completes a reject request. It reads the server's copy of the order only to find the rejection
 * time. It then writes the rejected state, the reason, that time and the current employee's name
 * onto the caller's SupplyOrder. Last, it shows the order with the supplier balance taken from the
 * response extras. Failures hide the spinner and go to showAlert or onBizError.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.Date;
import java.util.Map;

class SupplyRejectCallback extends HttpObserver {

    final SupplyDetailPresenter presenter;
    /**
     * The caller's order object, which onBizSuccess changes in place instead of replacing it with
     * the parsed one.
     */
    final SupplyOrder supply;
    final String description;

    SupplyRejectCallback(SupplyDetailPresenter presenter, BaseActivity activity, SupplyOrder supply, String description) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        SupplyOrder order = JsonUtils.fromObject(resp.getData(), SupplyOrder.class);
        // The time falls back to the response's sysTime when the parsed order has no rejectedTime;
        // when the order has one, that value wins.
        Date leftTime = DateUtils.parse(resp.getSysTime());
        leftTime = order.getRejectedTime() != null ? order.getRejectedTime() : leftTime;
        // 更新订单
        supply.setState(OrderState.REJECTED.code());
        supply.setRejectedDescription(description);
        supply.setRejectedTime(leftTime);
        // The employee name comes from the locally stored current employee, not from the response.
        Employee emp = EmployeeDao.getInstance().findCurrent();
        supply.setRejectedEmployeeName(emp.getEmployeeName());
        // Example: if others holds accountBalance 12.5, the view receives the string "12.5"
        // through String.valueOf.
        Map<String, Object> others = resp.getOthers();
        presenter.getView().hideLoading();
        // The balance is null when others is null or has no accountBalance entry.
        presenter.getView().showSupplyWithNote(supply, others != null && others.get("accountBalance") != null ? String.valueOf(others.get("accountBalance")) : null);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
