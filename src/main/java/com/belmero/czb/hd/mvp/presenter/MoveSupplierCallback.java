/*
 * Observes the supplier-move request that SupplierMovePresenter sends. It shows the loading
 * indicator when the request starts and hides it on each outcome. On success it tells the view the
 * supplier was moved; on failure it shows a toast with the API or business error message.
 */
package com.belmero.czb.hd.mvp.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

/**
 * 供应商移动回调
 * 
 */
class MoveSupplierCallback extends HttpObserver {

    /**
     * Every view call goes through presenter.getView(), so the callback always talks to the
     * presenter's current view.
     */
    final SupplierMovePresenter presenter;

    /**
     * The activity goes to HttpObserver; only the presenter is kept here.
     */
    MoveSupplierCallback(SupplierMovePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    /**
     * Errors only call hideLoading and show a toast, so onSupplierMoved is reached only on success.
     */
    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().hideLoading();
        
        // 移动成功
        presenter.getView().onSupplierMoved();
    }

    @Override
    protected void onApiError(ApiException e) {
        // Transport or API failures carry their text in ApiException.getMsg, while business
        // failures use the response message.
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
