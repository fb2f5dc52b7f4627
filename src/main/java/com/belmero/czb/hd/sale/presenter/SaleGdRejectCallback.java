/*
 * Completes a reject request for SaleGdRejectPresenter by updating the Sale that was passed to
 * reject, not the one returned by the server, and handing it to onSaveDone. Loading is shown at
 * start and hidden on each outcome. Transport errors go to onMessage and business errors go to
 * onBizError.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.sale.bean.Sale;

import io.reactivex.disposables.Disposable;

import java.util.Date;

class SaleGdRejectCallback extends HttpObserver {

    final SaleGdRejectPresenter presenter;
    final Sale sale;
    final String description;

    SaleGdRejectCallback(SaleGdRejectPresenter presenter, BaseActivity activity, Sale sale, String description) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
        this.description = description;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Sale po = JsonUtils.fromObject(response.getData(), Sale.class);
        // 作废时间
        Date systemDate = DateUtils.parse(response.getSysTime());
        // The rejected time comes from the returned sale when it has one, and otherwise from the
        // response's system time parsed by DateUtils.
        Date rejoinedTime = po.getRejectedTime() != null ? po.getRejectedTime() : systemDate;

        // 作废数据相关
        this.sale.setState(OrderState.REJECTED.code());               // 单据状态（已作废）
        this.sale.setRejectedDescription(this.description);           // 作废原因
        this.sale.setRejectedTime(rejoinedTime);                      // 作废时间
        // The rejecting employee is the current employee read from EmployeeDao, not a value from
        // the response.
        Employee employee = EmployeeDao.getInstance().findCurrent();  // 作废人员
        this.sale.setRejectedEmployeeName(employee.getEmployeeName());
        this.sale.setRejectedEmployeeCode(employee.getEmployeeCode());

        this.presenter.getView().hideLoading();
        this.presenter.getView().onSaveDone(this.sale);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
