/*
 * Completes InventoryPresenter's save. On success it merges the server's returned check order into
 * the order that was sent, stamps that order with the current employee's code and name, and passes
 * it to the view's onSaveSuccess. The loading indicator is shown at request start and hidden on
 * success and on both error paths. Business errors go to the view's onBizError instead of a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.inventory.bean.InventoryCheckItem;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

class InventorySaveCallback extends HttpObserver {
    final InventoryPresenter presenter;
    /**
     * The order the caller submitted; it is updated in place and is the object given to
     * onSaveSuccess.
     */
    final InventoryCheckOrder inventory;

    InventorySaveCallback(InventoryPresenter p, BaseActivity a, InventoryCheckOrder t) {
        super(a);
        presenter = p;
        inventory = t;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        // This local shadows the field: this.inventory below is the submitted order, and plain
        // inventory is the server's copy.
        InventoryCheckOrder inventory = JsonUtils.fromObject(data.getData(), InventoryCheckOrder.class);
        // copy the returned item values onto the local items with the same product id
        Map<String, InventoryCheckItem> map = new HashMap<>();
        // Indexing by product id lets each local item find its match in one lookup; if the
        // response repeats a product id, the last item wins.
        for (InventoryCheckItem putItem : inventory.getProductList()) {
            map.put(putItem.getProductId(), putItem);
        }
        for (InventoryCheckItem origItem : this.inventory.getProductList()) {
            InventoryCheckItem putItem = map.get(origItem.getProductId());
            // Local items with no returned counterpart are left as they were.
            if (putItem != null) {
                ProductCopier.copy(origItem, putItem);
            }
        }
        ProductCopier.copy(this.inventory, inventory);
        Employee employee = EmployeeDao.getInstance().findCurrent();
        this.inventory.setEmployeeCode(employee.getEmployeeCode());
        this.inventory.setEmployeeName(employee.getEmployeeName());
        presenter.getView().hideLoading();
        presenter.getView().onSaveSuccess(this.inventory);
    }

    @Override
    protected void onApiError(ApiException err) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(err.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse data) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(data);
    }
}
