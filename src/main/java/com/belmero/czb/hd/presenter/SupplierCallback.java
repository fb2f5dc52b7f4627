/*
 * Handles the supplier lookup started by SupplierPresenter.loadSuppliers. On success it converts
 * the response data into a Supplier, saves it through SupplierDao, then hides loading and shows
 * it. Both error paths hide loading and show a toast, using the exception message for API errors
 * and the response message for business errors.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

class SupplierCallback extends HttpObserver {

    final SupplierPresenter presenter;

    SupplierCallback(SupplierPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable task) {
        presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        Supplier supplier = JsonUtils.fromObject(response.getData(), Supplier.class);
        // Persisted before the view is told, so the local copy exists by the time showSupplier
        // runs.
        SupplierDao.create().save(supplier);
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showSupplier(supplier);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showToastMessage(response.getMessage());
    }
}
