/*
 * Handles the response when SupplySubmitPresenter submits a supply order, and merges the server's
 * returned order into the local SupplyOrder in place. Items are matched by product id and passed
 * with their returned counterparts to ProductCopier.copy, and then the whole order is passed the
 * same way. The merged order and the account balance from the response go to the view's showError.
 * Failures show an alert or go to onBizError.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

class SupplySubmitCallback extends HttpObserver {

    final SupplyOrder supply;
    final SupplySubmitPresenter presenter;

    SupplySubmitCallback(SupplySubmitPresenter presenter, BaseActivity activity, SupplyOrder supply) {
        super(activity);

        this.presenter = presenter;
        this.supply = supply;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        SupplyOrder latest = JsonUtils.fromObject(response.getData(), SupplyOrder.class);

        // 拷贝值
        Map<String, SupplyOrderItem> latestItemMap = new HashMap<>();
        // Indexes the returned items by product id. If two returned items share an id, the later
        // one replaces the earlier one.
        for (SupplyOrderItem latestItem : latest.getProductList()) {
            latestItemMap.put(latestItem.getProductId(), latestItem);
        }
        for (SupplyOrderItem item : supply.getProductList()) {
            SupplyOrderItem latestItem = latestItemMap.get(item.getProductId());
            // Local items whose product id is missing from the response are left as they are.
            if (latestItem != null) ProductCopier.copy(item, latestItem);
        }

        // The order-level copy runs after the item loop and pairs the local order with the
        // returned one.
        ProductCopier.copy(supply, latest);

        presenter.getView().hideLoading();

        Map<String, Object> map = response.getOthers();
        // The balance is null when the response has no extra map or the map has no such key.
        String balance = map == null || map.get("accountBalance") == null ? null : String.valueOf(map.get("accountBalance"));
        presenter.getView().showError(supply, balance);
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
