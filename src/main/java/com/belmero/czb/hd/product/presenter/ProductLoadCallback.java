package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

/**
 * Completes ProductPresenter.loadProduct by turning the response data into one Product and storing
 * it with ProductDao.upsertKeepingPrice. When a record with that id already exists, that call
 * first copies the stored innerId and custom unpack price onto this instance. The same, possibly
 * changed, instance then goes to showProductEdit, so the edit screen shows the locally kept unpack
 * price. Errors hide loading and show their message as a toast.
 */
class ProductLoadCallback extends HttpObserver {
    final ProductPresenter presenter;

    ProductLoadCallback(ProductPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        final Product product = JsonUtils.fromObject(apiResp.getData(), Product.class);
        ProductDao.create().upsertKeepingPrice(product);//更新商品
        presenter.getView().hideLoading();
        presenter.getView().showProductEdit(product);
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
