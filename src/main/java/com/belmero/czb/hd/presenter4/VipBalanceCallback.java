/*
 * Shows a member's account balance returned by VipBalanceRequest, with loading, alert and
 * business-error handling around it.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.vip.view.ToastView;

import io.reactivex.disposables.Disposable;

class VipBalanceCallback extends HttpObserver {
    final VipBalanceRequest presenter;

    VipBalanceCallback(VipBalanceRequest vipBalanceRequest, BaseActivity baseActivity) {
        super(baseActivity);
        this.presenter = vipBalanceRequest;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse rsp) {
        this.presenter.getView().hideLoading();
        // The response data is cast straight to Double, so the balance must arrive as that type.
        // The indicator is hidden before the value is shown.
        double balance = ((Double) rsp.getData()).doubleValue();
        this.presenter.getView().showBalance(balance);
    }

    @Override
    protected void onApiError(ApiException apiEx) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(apiEx.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse rsp) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(rsp);
    }
}
