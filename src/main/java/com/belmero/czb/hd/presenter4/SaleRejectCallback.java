/*
 * Completes a sale rejection started by SaleRejectRequest.rejectSale by updating the caller's Sale
 * object in place, not the sale returned by the server. On success it marks that sale rejected
 * with the description, a time and the current employee's name. It then reads an optional balance
 * from the response extras and passes both to the view's onRejected.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SettlementDocView;

import java.util.Date;
import java.util.Map;

import io.reactivex.disposables.Disposable;

class SaleRejectCallback extends HttpObserver {
    final SaleRejectRequest presenter;
    final String description;
    /**
     * This is the sale passed to rejectSale; it is changed here and handed back to the view, so
     * any caller holding it sees the new state.
     */
    final Sale requestSale;

    SaleRejectCallback(SaleRejectRequest saleRejectRequest, BaseActivity baseActivity, Sale sale, String description) {
        super(baseActivity);
        this.presenter = saleRejectRequest;
        this.requestSale = sale;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        Sale sale = (Sale) JsonUtils.fromObject(rsp.getData(), Sale.class);
        // The server's system time is the fallback, and a rejected time on the returned sale takes
        // precedence when present.
        Date rejectedTime = DateUtils.parse(rsp.getSysTime());
        if (sale.getRejectedTime() != null) {
            rejectedTime = sale.getRejectedTime();
        }
        // State, description, time and employee name are all set before the view is told, so
        // onRejected sees a complete record.
        this.requestSale.setState(OrderState.REJECTED.code());
        this.requestSale.setRejectedDescription(this.description);
        this.requestSale.setRejectedTime(rejectedTime);
        // findCurrent must return an employee here, because its name is read without a null check.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        this.requestSale.setRejectedEmployeeName(employee.getEmployeeName());
        String balance = null;
        Map<String, Object> oths = rsp.getOthers();
        // Balance stays null when others is absent or lacks accountBalance.
        if (oths != null && oths.get("accountBalance") != null) {
            balance = String.valueOf(oths.get("accountBalance"));
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().onRejected(this.requestSale, balance);
    }

    @Override
    protected void onApiError(ApiException apiEx) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(apiEx.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse rsp) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(rsp);
    }
}
