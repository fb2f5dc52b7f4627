package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Handles the result of ProductPresenter.updateCostPrice. On success the cost price string
 * captured at construction, not anything read from the response, goes to the view's showMessage
 * before loading is hidden. Loading is shown when the request starts. On either error hook it is
 * hidden and the exception's or response's message is shown as a toast. No local record is
 * changed.
 */
class ProductCostPriceCallback extends HttpObserver {
    final ProductPresenter presenter;
    final String costPrice;

    ProductCostPriceCallback(ProductPresenter presenter, BaseActivity activity, String costPrice) {
        super(activity);
        this.presenter = presenter;
        this.costPrice = costPrice;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        presenter.getView().showMessage(costPrice);
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResp.getMessage());
    }
}
