/*
 * Receives the outcome of a price update sent by ProductPricePresenter and reports it to that
 * presenter's ProductPriceView. It keeps the product that was sent, so on success the view gets
 * that same object and nothing is parsed from the response. Both error paths show a toast with the
 * exception or server message.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.Product;
import io.reactivex.disposables.Disposable;

/**
 * Handles the response to a price update. Every outcome calls hideLoading to end the loading
 * started in onRequestStart.
 */
class ProductPriceCallback extends HttpObserver {
    final ProductPricePresenter presenter;
    /**
     * The product as it was sent, held so the success path can hand it back to the view.
     */
    final Product product;

    ProductPriceCallback(ProductPricePresenter presenter, BaseActivity activity, Product product) {
        super(activity);
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        // hideLoading runs before onPriceUpdated, so the view is out of its loading state when it
        // reacts.
        presenter.getView().onPriceUpdated(product);
    }

    @Override
    protected void onApiError(ApiException exp) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(exp.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
