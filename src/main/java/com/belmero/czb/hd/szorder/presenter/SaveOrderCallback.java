/*
 * Finishes saving an SzDocument. The server's saved document is parsed from the response, and
 * ProductCopier.copy is applied to it and the caller's bean. The current employee's code and name
 * are then set on that bean, and the bean goes to the view's showItem. Loading spans the request;
 * API errors become an alert, and business errors go to onBizError.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.sz.bean.SzDocument;

import io.reactivex.disposables.Disposable;

class SaveOrderCallback extends HttpObserver {
    final SzOrderEditPresenter presenter;
    final SzDocument bean;

    SaveOrderCallback(SzOrderEditPresenter szOrderEditPresenter, BaseActivity activity, SzDocument szDocument) {
        super(activity);
        this.presenter = szOrderEditPresenter;
        this.bean = szDocument;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        SzDocument source = (SzDocument) JsonUtils.fromObject(response.getData(), SzDocument.class);
        ProductCopier.copy(this.bean, source);
        // The employee fields are written after the copy step, so the view shows them whatever the
        // copy carried. findCurrent must return an employee here.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        this.bean.setEmployeeCode(employee.getEmployeeCode());
        this.bean.setEmployeeName(employee.getEmployeeName());
        this.presenter.getView().hideLoading();
        this.presenter.getView().showItem(this.bean);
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
