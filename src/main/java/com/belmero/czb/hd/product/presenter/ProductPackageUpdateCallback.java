package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.dao.ProductPackageDao;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductPackagePresenter.updatePackage. After a successful response the package
 * captured at construction is saved with ProductPackageDao.upsertKeepingInnerId, so a stored
 * record with the same id gives its innerId to this instance before the put. The response data is
 * not read, and the view then receives the same instance. Loading is shown at request start; on
 * either error it is hidden and the message is shown as a toast.
 */
class ProductPackageUpdateCallback extends HttpObserver {
    final ProductPackagePresenter presenter;
    final ProductPackage productPackage;

    ProductPackageUpdateCallback(ProductPackagePresenter presenter, BaseActivity activity, ProductPackage productPackage) {
        super(activity);
        this.presenter = presenter;
        this.productPackage = productPackage;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        ProductPackageDao.create().upsertKeepingInnerId(productPackage);
        presenter.getView().hideLoading();
        presenter.getView().showPackage(productPackage);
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
