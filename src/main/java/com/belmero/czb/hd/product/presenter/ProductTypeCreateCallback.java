package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import io.reactivex.disposables.Disposable;

class ProductTypeCreateCallback extends HttpObserver {
    final ProductTypePresenter presenter;
    final ProductType productType;

    ProductTypeCreateCallback(ProductTypePresenter presenter, BaseActivity activity, ProductType productType) {
        super(activity);
        this.presenter = presenter;
        this.productType = productType;
    }

    @Override
    protected void onStart2(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The response body is ignored. The type stored and shown is the object that was sent, so
        // any id or field set by the server would not appear here.
        ProductTypeDao.create().upsert(productType);
        presenter.getView().hideLoading();
        presenter.getView().showProductType(productType);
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
