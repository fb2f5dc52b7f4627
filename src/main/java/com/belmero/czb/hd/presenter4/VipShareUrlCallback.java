/*
 * Handles the response to VipDzPresenter.loadShareUrl. The loading indicator shows when the
 * request starts and is hidden on every outcome. The view receives either the share link or the
 * error text as a toast.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class VipShareUrlCallback extends HttpObserver {
    final VipDzPresenter owner;

    VipShareUrlCallback(VipDzPresenter owner, BaseActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        owner.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse apiResp) {
        owner.getView().hideLoading();
        // The payload is cast to String and passed unchanged to showShareUrl.
        owner.getView().showShareUrl((String) apiResp.getData());
    }

    @Override
    protected void onApiError(ApiException error) {
        owner.getView().hideLoading();
        owner.getView().showToastMessage(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().showToastMessage(response.getMessage());
    }
}
