/*
 * Reports a successful vehicle deletion to the CarDetailView by showing the deleted SupplyShip
 * tagged ChangeType.DELETE. The response body is not read. Failures hide the loading indicator and
 * show the message as a toast.
 */
package com.belmero.czb.hd.basket.presenter2;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import io.reactivex.disposables.Disposable;

class SupplyShipDeleteCallback extends HttpObserver {

    final SupplyShip ship;
    final SupplyShipPresenter presenter;

    SupplyShipDeleteCallback(SupplyShipPresenter presenter, BaseActivity activity, SupplyShip ship) {
        super(activity);

        this.ship = ship;
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        // Every delete shows the loading indicator, because this callback has no silent mode.
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        // The ship shown here is the object that was given to deleteShip, whose id formed the
        // request path.
        presenter.getView().showDetail(ship, ChangeType.DELETE);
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
