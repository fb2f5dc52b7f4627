/*
 * Applies a successful supply rejection to the local SupplyOrder and shows it. The state becomes
 * REJECTED and the description given at request time is stored. The rejection time comes from the
 * server order, or else from the server clock, and the current employee is recorded as the
 * rejecting operator. The account balance from the response extras goes to the view as text, or
 * null.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.Date;
import java.util.Map;

class SupplyDetailRejectCallback extends HttpObserver {

    final SupplyRejectPresenter presenter;
    final SupplyOrder supply;
    /**
     * The description the user entered; it is stored as given, since only the rejection time is
     * read from the parsed order.
     */
    final String description;

    SupplyDetailRejectCallback(SupplyRejectPresenter presenter, BaseActivity activity, SupplyOrder supply, String description) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        SupplyOrder order = JsonUtils.fromObject(response.getData(), SupplyOrder.class);

        // The server time is parsed on every success, even when the order carries its own
        // rejection time.
        Date sysTime = DateUtils.parse(response.getSysTime());
        // Apart from this time, the local supply keeps its own values except for the fields set
        // below.
        Date rejectedTime = order.getRejectedTime() != null ? order.getRejectedTime() : sysTime;

        // 设置已退货状态
        supply.setState(OrderState.REJECTED.code());
        // 记录退货说明
        supply.setRejectedDescription(description);
        // 退货时间，未返回时取服务器时间
        supply.setRejectedTime(rejectedTime);
        // 操作人
        Employee employee = EmployeeDao.getInstance().findCurrent();
        // The rejecting employee is the one EmployeeDao reports as current at success time.
        supply.setRejectedEmployeeCode(employee.getEmployeeCode());
        supply.setRejectedEmployeeName(employee.getEmployeeName());

        Map<String, Object> others = response.getOthers();
        // yk is null when others is null or has no accountBalance entry.
        String yk = null;
        // String.valueOf turns the stored balance into text, so a Double of 8.0 becomes "8.0".
        if (others != null && others.get("accountBalance") != null) {
            yk = String.valueOf(others.get("accountBalance"));
        }

        this.presenter.getView().hideLoading();
        // The view receives the same supply instance that was passed in, now marked rejected.
        this.presenter.getView().showDetail(supply, yk);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
