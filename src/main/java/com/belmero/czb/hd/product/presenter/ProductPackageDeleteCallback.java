package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.dao.ProductPackageDao;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductPackagePresenter.deletePackage. The local ProductPackage record is removed only
 * after the server reports success. ProductPackageDao.remove looks the record up by the captured
 * package's id and removes nothing if it is absent. showPackage then receives null. Loading is
 * shown at request start and hidden by each completion hook. The two error hooks show the
 * exception's or the response's message as a toast and leave local data untouched.
 */
class ProductPackageDeleteCallback extends HttpObserver {
    final ProductPackagePresenter presenter;
    final ProductPackage productPackage;

    ProductPackageDeleteCallback(ProductPackagePresenter presenter, BaseActivity activity, ProductPackage productPackage) {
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
        ProductPackageDao.create().remove(productPackage);
        presenter.getView().hideLoading();
        presenter.getView().showPackage(null);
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
