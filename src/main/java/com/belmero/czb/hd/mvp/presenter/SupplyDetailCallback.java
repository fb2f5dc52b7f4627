/*
 * Parses the detail response into one SupplyOrder and shows it on the SupplyDetailView. Transport
 * errors become an alert, and business errors are handed to the view's onBizError.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

/**
 * Result handler for SupplyDetailPresenter.loadSupply. It shows a spinner on every request.
 */
class SupplyDetailCallback extends HttpObserver {

    final SupplyDetailPresenter presenter;

    SupplyDetailCallback(SupplyDetailPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        SupplyOrder order = JsonUtils.fromObject(resp.getData(), SupplyOrder.class);
        // The order is shown before the spinner is hidden here, the reverse of the error paths,
        // which hide it first.
        presenter.getView().showSupply(order);
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // Only the exception's message text reaches the user, through showAlert rather than
        // onMessage.
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
