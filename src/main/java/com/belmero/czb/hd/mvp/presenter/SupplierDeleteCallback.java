package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.supplier.bean.Supplier;

class SupplierDeleteCallback extends HttpObserver {

    final SupplierPresenter presenter;
    final Supplier supplier;

    SupplierDeleteCallback(SupplierPresenter presenter, BaseActivity activity, Supplier supplier) {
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
        // The local record is removed only after the server confirms. On either error it stays.
        // The view then receives the deleted supplier through the same onSupplierChanged call used
        // for add and update.
        SupplierDao.create().delete(supplier);
        presenter.getView().hideLoading();
        presenter.getView().onSupplierChanged(supplier);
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
