/*
 * Handles the response of a supply-order detail request made by BasketEditPresenter. It parses the
 * data as a SupplyOrder, fills in its supply code and shows the order in the view. Transport
 * errors appear as an alert and business errors as a toast.
 */
package com.belmero.czb.hd.basket.presenter2;

import android.text.TextUtils;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import io.reactivex.disposables.Disposable;

class SupplyDetailCallback extends HttpObserver {

    final BasketEditPresenter presenter;

    SupplyDetailCallback(BasketEditPresenter presenter, BaseActivity activity) {
        super(activity);

        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        SupplyOrder supply = JsonUtils.fromObject(response.getData(), SupplyOrder.class);

        // A non-empty basket code replaces the supply code, so the view shows the basket code
        // whenever the server sends one. Otherwise the parsed supply code stays.
        if (!TextUtils.isEmpty(supply.getBasketCode())) {
            supply.setSupplyCode(supply.getBasketCode());
        }

        presenter.getView().hideLoading();
        presenter.getView().showSupply(supply);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
