/*
 * Reacts to the product save sent by ProductEditRepository. A spinner shows while the PATCH runs.
 * On success the view is asked to refresh, and on failure it shows the error text as a toast.
 * Every outcome hides the spinner first, so it does not stay up after a failure.
 */
package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;

class ProductEditCallback extends HttpObserver {
    final ProductEditRepository presenter;

    ProductEditCallback(ProductEditRepository repo, BaseActivity context) {
        super(context);
        this.presenter = repo;
    }

    @Override
    protected void onRequestStart(Disposable rd) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResponse) {
        // Nothing from the response body is read; only the fact of success matters.
        presenter.getView().hideLoading();
        presenter.getView().refreshView();
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse apiResponse) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(apiResponse.getMessage());
    }
}
