/*
 * Turns a successful load reply into a Vip and hands it to the view's onVipLoaded after hiding
 * loading. Failures hide loading and show either the API exception's message or the response's
 * message as a toast. Nothing is written to the local store.
 */
package com.belmero.czb.hd.presenter4;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;

class VipLoadCallback extends HttpObserver {

    final VipPresenter presenter;
    VipLoadCallback(VipPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }


    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        // JsonUtils converts the response data into one Vip object rather than a list.
        Vip vip = JsonUtils.fromObject(res.getData(), Vip.class);
        presenter.getView().hideLoading();
        presenter.getView().onVipLoaded(vip);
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
