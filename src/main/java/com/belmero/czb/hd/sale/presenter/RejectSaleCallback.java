/*
 * On a successful reject, updates the caller's Sale in place. The Sale and description given to
 * RejectSalePresenter are kept here. On success the sale is marked REJECTED and given that
 * description, a rejection time, and the current employee's name and code, then it is passed to
 * the view. Errors only hide loading and report.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;

class RejectSaleCallback extends HttpObserver {

    final RejectSalePresenter presenter;
    final Sale sale;
    final String description;

    RejectSaleCallback(RejectSalePresenter presenter, BaseActivity activity, Sale sale, String description) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The parsed reply supplies only the rejection time. None of its other fields are copied
        // onto the local sale.
        final Sale snapshot = JsonUtils.fromObject(response.getData(), Sale.class);
        final Date sysTime = DateUtils.parse(response.getSysTime());
        // The server's rejectedTime is used when present. Otherwise the response's system time is
        // used, so the time comes from the server and not from the device clock.
        final Date rejectedTime = snapshot.getRejectedTime() != null ? snapshot.getRejectedTime() : sysTime;
        sale.setState(OrderState.REJECTED.code());
        sale.setRejectedDescription(description);
        sale.setRejectedTime(rejectedTime);
        // The rejecting employee recorded is the one EmployeeDao reports as current, not anyone
        // named in the server reply.
        final Employee employee = EmployeeDao.getInstance().findCurrent();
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
