/*
 * Reports the outcome of a supplier update to the edit view. Success passes back the Supplier the
 * request was built from. Both error paths hide loading and toast the message.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.supplier.bean.Supplier;

class SupplierUpdateCallback extends HttpObserver {

    final SupplierPresenter presenter;
    final Supplier supplier;

    SupplierUpdateCallback(SupplierPresenter presenter, BaseActivity activity, Supplier supplier) {
        super(activity);
        this.presenter = presenter;
        this.supplier = supplier;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The response body is not read, so server-side changes to the supplier do not reach what
        // the view receives. SupplierDao is not touched.
        presenter.getView().onSupplierChanged(supplier);
        presenter.getView().hideLoading();
    }

    @Override
    protected void onApiError(ApiException exception) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
