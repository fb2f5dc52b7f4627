/*
 * Completes a sale submission from SaleRequest.saveSale by marking every sale in the request's
 * child list as rejected. It then passes the parent sale and an optional balance to the view's
 * onSaved. The server's reply supplies only the rejection time and balance; the other values come
 * from the request sale and the current employee.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.vip.view.SaleView;

import java.util.Date;
import java.util.Map;

import io.reactivex.disposables.Disposable;

class SaveSaleCallback extends HttpObserver {
    final SaleRequest presenter;
    final Sale requestSale;

    SaveSaleCallback(SaleRequest saleRequest, BaseActivity baseActivity, Sale sale) {
        super(baseActivity);
        this.presenter = saleRequest;
        this.requestSale = sale;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        Sale sale = (Sale) JsonUtils.fromObject(rsp.getData(), Sale.class);
        // Server system time is used unless the returned sale carries its own rejected time; for
        // example, a reply with rejectedTime set overrides sysTime for every child.
        Date rejectedTime = DateUtils.parse(rsp.getSysTime());
        if (sale.getRejectedTime() != null) {
            rejectedTime = sale.getRejectedTime();
        }
        // All children share one time and the parent's description. An empty child list changes
        // nothing but still reports success.
        for (Sale s : requestSale.getSaleList()) {
            s.setState(OrderState.REJECTED.code());
            s.setRejectedDescription(requestSale.getDescription());
            s.setRejectedTime(rejectedTime);
            // The current employee is looked up on each pass and must exist.
            s.setRejectedEmployeeName(EmployeeDao.getInstance().findCurrent().getEmployeeName());
        }
        String balance = null;
        Map<String, Object> oths = rsp.getOthers();
        // Balance stays null when others is absent or lacks accountBalance.
        if (oths != null && oths.get("accountBalance") != null) {
            balance = String.valueOf(oths.get("accountBalance"));
        }
        this.presenter.getView().hideLoading();
        this.presenter.getView().onSaved(requestSale, balance);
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
