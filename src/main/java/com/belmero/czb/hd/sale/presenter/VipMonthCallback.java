/*
 * Handles the response to VipMonthPresenter.loadMonth. It shows loading when the request starts
 * and hides it before every outcome. Success data is parsed into one Vip and passed to showVip.
 */
package com.belmero.czb.hd.sale.presenter;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.vip.bean.Vip;

/**
 * vip month callback
 */
class VipMonthCallback extends HttpObserver {
    /**
     * Presenter whose VipView receives each outcome; it is set once in the constructor.
     */
    final VipMonthPresenter owner;

    VipMonthCallback(VipMonthPresenter owner, BaseActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        owner.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Parsing happens before hideLoading, so the loading view stays up while the data is
        // converted.
        Vip vip = JsonUtils.fromObject(response.getData(), Vip.class);
        owner.getView().hideLoading();
        owner.getView().showVip(vip);
    }

    @Override
    protected void onApiError(ApiException e) {
        owner.getView().hideLoading();
        // API errors go to onMessage and business errors to onBizError, instead of an alert.
        owner.getView().onMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        owner.getView().hideLoading();
        owner.getView().onBizError(response);
    }
}
