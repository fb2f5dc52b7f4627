/*
 * Receives the payment-order list requested by SupplyOperationPresenter.paySupply and hands the
 * parsed SupplyOrder list to the view. The silent flag only stops the loading indicator at request
 * start; hideLoading is still called on every outcome.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.mvp.view.SupplyEditView;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import java.util.List;

/**
 * 付款单列表回调
 * 
 */
class PayListCallback extends HttpObserver {

    final SupplyOperationPresenter presenter;
    /**
     * When true, the request runs without showing the loading overlay.
     */
    final boolean silent;
    
    PayListCallback(SupplyOperationPresenter presenter, BaseActivity activity,
            boolean silent) {
        super(activity);
        this.presenter = presenter;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        if(!silent) {
            presenter.getView().showLoading();
        }
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // The data is parsed before the loading indicator is hidden, so a parse failure leaves the
        // indicator up.
        List<SupplyOrder> list = JsonUtils.toList(res.getData(), SupplyOrder.class);
        presenter.getView().hideLoading();
        ((SupplyEditView) (presenter.getView())).showSupplies(list);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // API failures appear as an alert rather than a toast.
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        // Business errors pass the whole response to the view's onBizError, which decides how to
        // present it.
        presenter.getView().onBizError(res);
    }
}
