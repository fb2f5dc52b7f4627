/*
 * Handles the server reply to adding a supplier. On success the caller's Supplier receives the
 * server-assigned id and px, is stored through SupplierDao and is reported to the view. On either
 * error kind the loading indicator is hidden and the message is toasted, and nothing is stored
 * locally.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.supplier.bean.Supplier;

class SupplierAddCallback extends HttpObserver {

    final SupplierPresenter presenter;
    final Supplier supplier;

    SupplierAddCallback(SupplierPresenter presenter, BaseActivity activity, Supplier supplier) {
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
        // id and px are copied before the save, so the stored record and the object passed to
        // onSupplierChanged carry the server values. The caller's own instance is changed in
        // place.
        Supplier srv = JsonUtils.fromObject(response.getData(), Supplier.class);
        supplier.setId(srv.getId());
        supplier.setPx(srv.getPx());
        SupplierDao.create().save(supplier);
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
