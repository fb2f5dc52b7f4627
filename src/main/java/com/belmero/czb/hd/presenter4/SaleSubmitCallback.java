/*
 * Handles the reply to a sale submission. Loading is shown when the request starts and hidden on
 * success, API failure and business failure alike. On success the submitted sale is merged with
 * the server's copy and stamped with the current employee, then passed to the PayView with the
 * account balance text. API failures go to an alert, and business failures go to the view's own
 * handler.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;

import java.util.Map;

class SaleSubmitCallback extends HttpObserver {

    final SalePresenter presenter;
    final Sale sale;
    SaleSubmitCallback(SalePresenter presenter, BaseActivity activity,Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }


    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // merge the server's copy with the submitted sale
        Sale confirmed = JsonUtils.fromObject(res.getData(), Sale.class);
        ProductCopier.copy(sale,confirmed);
        // The employee name and code are set after the copy, so ProductCopier cannot overwrite
        // them on the sale handed to the view.
        Employee loginUser = EmployeeDao.getInstance().findCurrent();
        sale.setEmployeeName(loginUser.getEmployeeName());
        sale.setEmployeeCode(loginUser.getEmployeeCode());

        presenter.getView().hideLoading();
        Map<String, Object> others = res.getOthers();
        // balanceText is null when the response has no accountBalance entry; otherwise it is that
        // entry as text.
        String balanceText = others == null || others.get("accountBalance") == null ? null
                : String.valueOf(others.get("accountBalance"));
        presenter.getView().onSubmitSuccess(sale,balanceText);
    }

    @Override
    protected void onApiError(ApiException e) {
        // API failures show the exception's message in an alert, where the Vip callbacks use a
        // toast instead.
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(res);
    }
}
