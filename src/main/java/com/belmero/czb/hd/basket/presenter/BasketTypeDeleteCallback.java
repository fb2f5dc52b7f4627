/*
 * Handles the reply to deleting a basket type without reading the response body. On success the
 * BasketType object that was given to the presenter is removed from BasketTypeDao and reported to
 * the view as a DELETE change. Errors hide loading and then go to showAlert or onBizError.
 */
package com.belmero.czb.hd.basket.presenter;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;

import io.reactivex.disposables.Disposable;

class BasketTypeDeleteCallback extends HttpObserver {
    final BasketTypePresenter presenter;
    final BasketType basketType;

    BasketTypeDeleteCallback(BasketTypePresenter presenter, BaseActivity activity, BasketType basketType) {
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
        // Removal happens only after the server confirms. On either error path the cached type
        // stays in place.
        BasketTypeDao.getInstance().remove(basketType);
        presenter.getView().hideLoading();

        presenter.getView().onBasketTypeSelected(basketType, ChangeType.DELETE);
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
