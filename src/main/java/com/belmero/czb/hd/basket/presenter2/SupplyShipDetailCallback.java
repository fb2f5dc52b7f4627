/*
 * Handles the response of SupplyShipPresenter.fetchShip. The data is parsed as a SupplyShip and
 * shown in the CarDetailView through the single-argument showDetail, whereas create, update and
 * delete pass a ChangeType. Errors hide the loading indicator and show the message as a toast.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import io.reactivex.disposables.Disposable;

class SupplyShipDetailCallback extends HttpObserver {

    final SupplyShipPresenter presenter;

    SupplyShipDetailCallback(SupplyShipPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {

        // The parsed ship is a new object built from the response data, not one held by the
        // presenter.
        SupplyShip ship = JsonUtils.fromObject(response.getData(), SupplyShip.class);
        presenter.getView().hideLoading();
        presenter.getView().showDetail(ship);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
