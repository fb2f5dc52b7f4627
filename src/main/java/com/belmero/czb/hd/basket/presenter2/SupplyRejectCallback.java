/*
 * Completes the rejection of a supply order on the client once the server accepts it. The
 * SupplyOrder given to the constructor is updated in place: it gets the rejected state, the
 * entered description, the rejection time, the basket code if there is one, and the current
 * employee. It is then shown together with the account balance from the response. Errors hide the
 * loading indicator; transport errors show a toast and business errors go to the view's
 * onBizError.
 */
package com.belmero.czb.hd.basket.presenter2;

import android.text.TextUtils;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Map;

class SupplyRejectCallback extends HttpObserver {

    final SupplyOrder supply;
    final String description;
    final BasketEditPresenter presenter;

    SupplyRejectCallback(BasketEditPresenter presenter, BaseActivity activity, SupplyOrder supply, String description) {
        super(activity);

        this.presenter = presenter;
        this.supply = supply;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        // latest is the server's copy, but only its rejection time and basket code are used. The
        // rest of the shown data comes from the local supply object.
        SupplyOrder latest = JsonUtils.fromObject(response.getData(), SupplyOrder.class);
        Date now = DateUtils.parse(response.getSysTime());

        // Prefers the server's rejection time. If that is missing, it falls back to the system
        // time carried in the response, not the device clock.
        Date rejectedTime = latest.getRejectedTime() != null ? latest.getRejectedTime() : now;

        supply.setState(OrderState.REJECTED.code());
        supply.setRejectedDescription(description);
        supply.setRejectedTime(rejectedTime);

        if (!TextUtils.isEmpty(latest.getBasketCode())) {
            supply.setSupplyCode(latest.getBasketCode());
        }

        // The rejecting employee is the one that EmployeeDao reports as current.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        supply.setRejectedEmployeeName(employee.getEmployeeName());
        supply.setRejectedEmployeeCode(employee.getEmployeeCode());

        Map<String, Object> map = response.getOthers();
        // The balance is null when the response has no extra map or the map has no such key.
        String balance = map == null || map.get("accountBalance") == null ? null : String.valueOf(map.get("accountBalance"));

        presenter.getView().hideLoading();
        presenter.getView().showSupply(supply, balance);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
