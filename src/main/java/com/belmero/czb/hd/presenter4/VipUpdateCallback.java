/*
 * Completes a vip update. On success loading is hidden and the view gets an UPDATE change carrying
 * the vip object as it was sent. The response data is not read here, and no VipDao call is made.
 * Failures hide loading and show the exception's or the response's message as a toast. Loading is
 * shown when the request starts.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.vip.bean.Vip;

class VipUpdateCallback extends HttpObserver {

    final VipPresenter presenter;
    final Vip vip;
    VipUpdateCallback(VipPresenter presenter, BaseActivity activity,Vip vip) {
        super(activity);
        this.presenter = presenter;
        this.vip = vip;
    }


    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().onVipChanged(vip,ChangeType.UPDATE);
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(res.getMessage());
    }
}
