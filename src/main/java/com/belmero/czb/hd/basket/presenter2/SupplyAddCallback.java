/*
 * Finishes adding a supply once the server accepts it. The parsed server order and the local
 * supply go to ProductCopier. The local supply then gets the returned basket code and the current
 * employee, and a unit price per basket item and the pay mode are cached before the supply is
 * shown. The account balance from the response extras reaches the view as text, or null.
 */
package com.belmero.czb.hd.basket.presenter2;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.Map;

class SupplyAddCallback extends HttpObserver {

    final SupplyEditPresenter presenter;
    /**
     * The same supply object that was posted; it is updated in place and handed back to the view.
     */
    final SupplyOrder supply;

    SupplyAddCallback(SupplyEditPresenter presenter, BaseActivity activity, SupplyOrder supply) {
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

        // ProductCopier.copy receives the local supply and the parsed server order.
        ProductCopier.copy(supply, order);

        // 保存单号
        if (!TextUtils.isEmpty(order.getBasketCode())) {
            // A null or empty basket code leaves the existing supply code untouched.
            this.supply.setSupplyCode(order.getBasketCode());
        }

        // 保存当前员工
        Employee employee = EmployeeDao.getInstance().findCurrent();
        // The employee is read from the local EmployeeDao at success time, not from the response.
        this.supply.setEmployeeCode(employee.getEmployeeCode());
        this.supply.setEmployeeName(employee.getEmployeeName());

        // 更新篮子单价
        for (BasketItem item : this.supply.getBasketItemList()) {
            // One BasketTypeDb holding only the item's basket type id and unit price is saved for
            // each basket item.
            BasketTypeDb basketTypeDb = new BasketTypeDb();
            basketTypeDb.setId(item.getBasketTypeId());
            basketTypeDb.setBasketUnitPrice(item.getUnitBasketPrice());
            BasketTypeDbDao.getInstance().save(basketTypeDb);
        }

        // 缓存本次支付方式
        SpUtils.put("lastSupplyYkPayMode", this.supply.getPayModes());

        this.presenter.getView().hideLoading();

        Map<String, Object> others = response.getOthers();
        // yk stays null when others is null or has no accountBalance entry.
        String yk = null;
        // String.valueOf turns the stored value into text, so a Double of 12.5 becomes "12.5".
        if (others != null && others.get("accountBalance") != null) {
            yk = String.valueOf(others.get("accountBalance"));
        }

        this.presenter.getView().showError(this.supply, yk);
    }

    @Override
    protected void onApiError(ApiException e) {
        // API exceptions close the spinner and show the message as a toast; the supply is left
        // unchanged.
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
