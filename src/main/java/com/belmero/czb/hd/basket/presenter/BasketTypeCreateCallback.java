/*
 * Handles the reply to creating a basket type. Loading shows while the request runs. On success
 * the server's BasketType is parsed, saved to BasketTypeDao and reported to the view as a CREATE
 * change. API errors surface as alert text and business errors go to the view's onBizError, both
 * after loading is hidden.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;

import io.reactivex.disposables.Disposable;

class BasketTypeCreateCallback extends HttpObserver {
    final BasketTypePresenter presenter;
    final BasketType basketType;

    BasketTypeCreateCallback(BasketTypePresenter presenter, BaseActivity activity, BasketType basketType) {
        super(activity);
        this.presenter = presenter;
        this.basketType = basketType;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse resp) {
        Object data = resp.getData();
        BasketType newType = JsonUtils.fromObject(data, BasketType.class);

        // The cache gets the copy parsed from the response. The view is handed that
        // same copy.
        BasketTypeDao.getInstance().save(newType);
        presenter.getView().hideLoading();

        // Loading is hidden before the view is notified, so the view's handler runs with the
        // indicator already gone and the cache already updated.
        presenter.getView().onBasketTypeSelected(newType, ChangeType.CREATE);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse resp) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(resp);
    }
}
