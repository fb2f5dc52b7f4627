/*
 * Handles the reply to InventoryDetailPresenter's single-inventory query. It shows the loading
 * indicator when the request starts. On success it converts the response data to an
 * InventoryCheckOrder and shows that order as a detail. On either kind of error it shows the error
 * text as a toast.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;

import io.reactivex.disposables.Disposable;

class InventoryQueryCallback extends HttpObserver {
    /**
     * The presenter is only used to reach its view.
     */
    final InventoryDetailPresenter presenter;

    InventoryQueryCallback(InventoryDetailPresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable reqDis) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse data) {
        // The untyped data field is mapped onto InventoryCheckOrder before the view is touched.
        InventoryCheckOrder inventory = JsonUtils.fromObject(data.getData(), InventoryCheckOrder.class);
        presenter.getView().hideLoading();
        presenter.getView().showDocDetail(inventory);
    }

    /**
     * Every outcome hides the loading indicator shown in onRequestStart.
     */
    @Override
    protected void onApiError(ApiException err) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(err.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse data) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(data.getMessage());
    }
}
