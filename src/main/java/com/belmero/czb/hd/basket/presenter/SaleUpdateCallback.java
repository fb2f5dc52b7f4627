/*
 * Finishes an updated sale. On success the server's reply is merged with the caller's Sale, the
 * sale code and current employee are set on the caller's object, and that object goes to the view
 * with an optional account balance text. Unlike the create path, it neither caches basket unit
 * prices nor remembers pay modes. Errors hide loading and report through showAlert or onBizError.
 */
package com.belmero.czb.hd.basket.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.employee.dao.EmployeeDao;

import java.util.Map;

import io.reactivex.disposables.Disposable;

class SaleUpdateCallback extends HttpObserver {
    final SalePresenter presenter;
    final Sale sale;

    SaleUpdateCallback(SalePresenter presenter, BaseActivity activity, Sale sale) {
        super(activity);
        this.presenter = presenter;
        this.sale = sale;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        Object data = resp.getData();
        Sale newSale = JsonUtils.fromObject(data, Sale.class);
        // The parsed reply is a separate Sale. The caller's sale is the one that receives the code
        // and employee below and that the view is given.
        ProductCopier.copy(sale, newSale);

        // Only a non-empty basket code from the reply replaces the sale code. A null or "" code
        // leaves it as it was.
        if (! TextUtils.isEmpty(newSale.getBasketCode())) {
            sale.setSaleCode(newSale.getBasketCode());
        }

        // 使用当前登录的员工
        final Employee employee = EmployeeDao.getInstance().findCurrent();
        // findCurrent's result is used without a null check, so an employee must be logged in when
        // the reply arrives.
        sale.setEmployeeName(employee.getEmployeeName());
        sale.setEmployeeCode(employee.getEmployeeCode());

        presenter.getView().hideLoading();

        Map<String, Object> sum = resp.getOthers();
        // The remark is null for a missing others map or one without accountBalance.
        String remark = sum != null && sum.get("accountBalance") != null ? String.valueOf(sum.get("accountBalance")) : null;
        // hideLoading runs before the view is told. An accountBalance of 30 in others reaches the
        // view as the text "30".
        presenter.getView().onSaleRemarkChanged(sale, remark);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
