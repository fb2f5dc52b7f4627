/*
 * Handles the reply to removing a WeChat link. On success it hides loading and asks the view to
 * reload its list, because no entry object is held here. Both kinds of error end in a toast.
 */
package com.belmero.czb.hd.employee.remote;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class WechatRemoveCallback extends HttpObserver {
    final WechatRelationPresenter presenter;

    WechatRemoveCallback(WechatRelationPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        this.presenter.getView().hideLoading();
        // refreshOrders reloads the whole list, because this callback is built with only the
        // presenter and has no entry to pass.
        this.presenter.getView().refreshOrders();
    }

    @Override
    protected void onApiError(ApiException ex) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showToastMessage(res.getMessage());
    }
}
