/*
 * Applies a successful reject to the local sale and reports it to the view. On success it sets the
 * REJECTED state, the description that was sent, the reject time, and the current employee's name
 * and code on the sale. It then passes the sale to onDocumentReversed. Transport errors show an
 * alert, and business errors go to onBizError, with loading hidden in each case.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.Date;

import io.reactivex.disposables.Disposable;

/**
 *   驳单.
 */
class SalePhRejectCallback extends HttpObserver {

    final SalePhRejectPresenter presenter;
    final Sale sale;
    final String description;

    SalePhRejectCallback(SalePhRejectPresenter presenter2, BaseActivity activity, Sale sle, String dcn) {
        super(activity);
        presenter = presenter2;
        sale = sle;
        description = dcn;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale s = JsonUtils.fromObject(response.getData(), Sale.class);
        // The server's system time is parsed so it can stand in for a missing reject time.
        Date sysTime = DateUtils.parse(response.getSysTime());

        // The reject time from the reply wins, and the server time is used only when it is null.
        Date rejectedTime = s.getRejectedTime() != null ? s.getRejectedTime(): sysTime;
        sale.setState(OrderState.REJECTED.code());
        sale.setRejectedDescription(description);
        sale.setRejectedTime(rejectedTime);
        // The rejecting employee comes from the locally stored current employee, not from the
        // reply.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        sale.setRejectedEmployeeName(employee.getEmployeeName());
        sale.setRejectedEmployeeCode(employee.getEmployeeCode());

        presenter.getView().hideLoading();
        presenter.getView().onDocumentReversed(sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(response);
    }
}
