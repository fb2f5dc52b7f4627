/*
 * Reports a successful vehicle creation to the CarDetailView by showing the same SupplyShip object
 * that was sent, tagged ChangeType.CREATE. The response body is not read. Failures hide the
 * loading indicator and show the message as a toast.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import io.reactivex.disposables.Disposable;

class SupplyShipCreateCallback extends HttpObserver {

    final SupplyShip ship;
    final SupplyShipPresenter presenter;

    SupplyShipCreateCallback(SupplyShipPresenter presenter, BaseActivity activity, SupplyShip ship) {
        super(activity);

        this.ship = ship;
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The view gets the locally built ship exactly as it was sent, because nothing from the
        // response data is copied into it. Here showDetail runs before hideLoading.
        presenter.getView().showDetail(ship, ChangeType.CREATE);
        presenter.getView().hideLoading();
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
