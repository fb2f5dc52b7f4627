/*
 * Applies a confirmed rejection to the local SzDocument the caller passed in. On business success
 * it marks the bean REJECTED and records the user's description, the rejection time and the
 * current employee's name and code. It then hands the same bean to the view's onItemUpdated.
 * Loading spans the request. API errors become an alert and business errors go to onBizError, and
 * on both the bean is left unchanged.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.sz.bean.SzDocument;

import io.reactivex.disposables.Disposable;

import java.util.Date;

class RejectOrderCallback extends HttpObserver {
    final SzDocNetDetailPresenter presenter;
    final SzDocument bean;
    final String rejectDescription;

    RejectOrderCallback(SzDocNetDetailPresenter szDocNetDetailPresenter, BaseActivity activity, SzDocument szDocument, String rejectDescription) {
        super(activity);
        this.presenter = szDocNetDetailPresenter;
        this.bean = szDocument;
        this.rejectDescription = rejectDescription;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        SzDocument dto = (SzDocument) JsonUtils.fromObject(response.getData(), SzDocument.class);
        Date sysTime = DateUtils.parse(response.getSysTime());
        // Uses the returned document's rejectedTime when present. If it is null, the sysTime from
        // the response is used instead, so the device clock is never consulted.
        Date rejectedTime = null == dto.getRejectedTime() ? sysTime : dto.getRejectedTime();
        this.bean.setState(OrderState.REJECTED.code());
        this.bean.setRejectedDescription(this.rejectDescription);
        this.bean.setRejectedTime(rejectedTime);
        // findCurrent must return an employee here, since its name and code are read without a
        // null check.
        Employee current = EmployeeDao.getInstance().findCurrent();
        this.bean.setRejectedEmployeeName(current.getEmployeeName());
        this.bean.setRejectedEmployeeCode(current.getEmployeeCode());
        this.presenter.getView().hideLoading();
        this.presenter.getView().onItemUpdated(this.bean);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
