/*
 * Receives the result of saving a supply order for SupplyAddPresenter. On success it combines the
 * server's copy with the submitted order through ProductCopier and stamps the current employee on
 * the order. It then stores each container type's unit price in the local BasketTypeDb store and
 * passes the order and any account balance to the view. After the loading indicator shown at the
 * start, each completion path hides it again before telling the view.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.basket.bean.BasketTypeDb;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.cache.BasketTypeDbDao;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.basket.document.SupplyOrder;

import java.util.Map;

class SupplySaveCallback extends HttpObserver {
    final SupplyOrder supply;
    final SupplyAddPresenter presenter;

    SupplySaveCallback(SupplyAddPresenter presenter, BaseActivity activity, SupplyOrder supply) {
        super(activity);
        this.presenter = presenter;
        this.supply = supply;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        SupplyOrder returnedSupply = JsonUtils.fromObject(response.getData(), SupplyOrder.class);
        // The submitted order object is the one kept and later handed to the view, so the view
        // sees whatever this copy and the steps below leave on it.
        ProductCopier.copy(this.supply, returnedSupply);

        // The employee code and name come from the current employee record held locally, not from
        // the response.
        Employee employee = EmployeeDao.getInstance().findCurrent();
        supply.setEmployeeCode(employee.getEmployeeCode());
        supply.setEmployeeName(employee.getEmployeeName());

        if (supply.getBasketItemList() != null && !supply.getBasketItemList().isEmpty()) {
            // One BasketTypeDb is saved per container line, with its type id and unit price. Two
            // lines of the same type are saved twice, and the later line is saved last.
            for (BasketItem basketItem : supply.getBasketItemList()) {
                BasketTypeDb basketTypeDb = new BasketTypeDb();
                basketTypeDb.setId(basketItem.getBasketTypeId());
                basketTypeDb.setBasketUnitPrice(basketItem.getUnitBasketPrice());
                BasketTypeDbDao.getInstance().save(basketTypeDb);
            }
        }

        presenter.getView().hideLoading();

        Map<String, Object> others = response.getOthers();
        // The balance is passed as text only when the extra map has an accountBalance entry.
        presenter.getView().onDeleted(supply, others != null && others.get("accountBalance") != null ? String.valueOf(others.get("accountBalance")) : null);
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
