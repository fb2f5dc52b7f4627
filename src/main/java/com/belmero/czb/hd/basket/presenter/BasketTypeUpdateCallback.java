/*
 * Handles the reply to updating a basket type. Loading shows during the request. On success the
 * BasketType passed to the presenter is saved to BasketTypeDao and reported to the view as an
 * UPDATE change, and the response data is never parsed. Errors hide loading and then go to
 * showAlert or onBizError.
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

class BasketTypeUpdateCallback extends HttpObserver {
    final BasketTypePresenter presenter;
    final BasketType basketType;

    BasketTypeUpdateCallback(BasketTypePresenter presenter, BaseActivity activity, BasketType basketType) {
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
        // The cache write comes before hideLoading and the view call, so the view sees the updated
        // cache when it is notified.
        BasketTypeDao.getInstance().save(basketType);
        presenter.getView().hideLoading();

        presenter.getView().onBasketTypeSelected(basketType, ChangeType.UPDATE);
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
