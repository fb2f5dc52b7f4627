/*
 * Finishes updating a supply once the server accepts the edit. The parsed server order and the
 * local supply go to ProductCopier. The local supply then takes any returned basket code and the
 * current employee, and it is shown with the account balance from the response extras. Unlike the
 * add path, no basket unit prices or pay modes are cached.
 */
package com.belmero.czb.hd.basket.presenter2;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.Map;

class SupplyUpdateCallback extends HttpObserver {

    final SupplyEditPresenter presenter;
    /**
     * The supply that was sent with PUT; it is changed in place and returned to the view.
     */
    final SupplyOrder supply;

    SupplyUpdateCallback(SupplyEditPresenter presenter, BaseActivity activity, SupplyOrder supply) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        SupplyOrder order = JsonUtils.fromObject(response.getData(), SupplyOrder.class);
        ProductCopier.copy(this.supply, order);

        // 保存单号
        if (!TextUtils.isEmpty(order.getBasketCode())) {
            // A null or empty basket code keeps the current supply code.
            this.supply.setSupplyCode(order.getBasketCode());
        }

        // The employee comes from the local EmployeeDao at success time.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        this.supply.setEmployeeName(employee.getEmployeeName());
        this.supply.setEmployeeCode(employee.getEmployeeCode());

        this.presenter.getView().hideLoading();

        Map<String, Object> others = response.getOthers();
        // yk stays null when others is null or lacks accountBalance.
        String yk = null;
        // A present balance becomes text through String.valueOf, so an Integer 20 becomes "20".
        if (others != null && others.get("accountBalance") != null) {
            yk = String.valueOf(others.get("accountBalance"));
        }
        this.presenter.getView().showError(this.supply, yk);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
