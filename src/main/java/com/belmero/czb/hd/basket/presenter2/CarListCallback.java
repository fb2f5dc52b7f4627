/*
 * Handles the response of a recent-car list request for RecentSupplyPresenter and moves its view
 * through loading, result and error states. onRequestStart shows the loading indicator when the
 * request begins. Each of the three outcome hooks hides that indicator first. It then either hands
 * the parsed list to showCars or reports the failure.
 */
package com.belmero.czb.hd.basket.presenter2;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.basket.view.RecentSupplierListView;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

class CarListCallback extends HttpObserver {

    /**
     * Source of the view for every callback; getView() is read again on each call and not cached
     * here.
     */
    final RecentSupplyPresenter presenter;

    CarListCallback(RecentSupplyPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // JsonUtils turns the response's data field into SupplyShip objects before the view is
        // touched.
        List<SupplyShip> data = JsonUtils.toList(response.getData(), SupplyShip.class);
        presenter.getView().hideLoading();
        presenter.getView().showCars(data);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        // Business-level failures pass the whole response to the view, while transport errors
        // above pass only the exception's message.
        presenter.getView().onBizError(response);
    }
}
