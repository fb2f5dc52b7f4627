/*
 * Every outcome of the server-time request ends the same way: success, business error and
 * transport error each just call refreshView, and nothing is shown while the request runs.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class SysTimeCallback extends HttpObserver {
    final SysTimePresenter presenter;
    SysTimeCallback(SysTimePresenter presenter, BaseActivity a) {
        super(a);
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().refreshView();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView().refreshView();
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().refreshView();
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {}
}
