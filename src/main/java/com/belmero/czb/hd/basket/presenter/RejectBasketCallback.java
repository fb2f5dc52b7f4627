/*
 * Applies a successful rejection to the caller's own Sale object in place, using the server reply
 * only for the time and code. The sale is marked REJECTED and given the reason, the time, the
 * basket code and the current employee as the rejecter. It is then passed to the view together
 * with any account balance. Transport errors show a toast, and business errors are forwarded to
 * the view's onBizError.
 */
package com.belmero.czb.hd.basket.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.Date;
import java.util.Map;

/**
 * Keeps the sale and reason given to rejectSale, so the same object the view holds is updated.
 */
class RejectBasketCallback extends HttpObserver {
    final BasketPresenter presenter;
    final Sale sale;
    final String rejectReason;

    RejectBasketCallback(BasketPresenter presenter, BaseActivity activity,
                                Sale sale, String rejectReason) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
        this.rejectReason = rejectReason;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale rejectedSale = JsonUtils.fromObject(response.getData(), Sale.class);
        // The server's system time is the fallback; the record's own rejected time replaces it
        // when present.
        Date rejectedTime = DateUtils.parse(response.getSysTime());
        if (null != rejectedSale.getRejectedTime()) rejectedTime = rejectedSale.getRejectedTime();

        // State, reason and time are written onto the caller's sale, not the parsed copy.
        sale.setState(OrderState.REJECTED.code());
        sale.setRejectedDescription(rejectReason);
        sale.setRejectedTime(rejectedTime);

        // A non-empty basket code from the reply becomes the sale code; otherwise the existing
        // code stays.
        if (!TextUtils.isEmpty(rejectedSale.getBasketCode())) sale.setSaleCode(rejectedSale.getBasketCode());
        // The employee currently stored as logged in is recorded as the one who rejected the sale.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        sale.setRejectedEmployeeName(employee.getEmployeeName());
        sale.setRejectedEmployeeCode(employee.getEmployeeCode());

        Map<String, Object> resultMap = response.getOthers();
        String accountBalance = null;
        if (null != resultMap && null != resultMap.get("accountBalance")) {
            // The balance stays null when the map is null or lacks the key.
            accountBalance = String.valueOf(resultMap.get("accountBalance"));
        }

        presenter.getView().hideLoading();
        presenter.getView().onSaleSelectedWithNote(sale, accountBalance);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
