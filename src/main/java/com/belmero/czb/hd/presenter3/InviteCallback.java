/*
 * Reacts to the invite submission that InvitePresenter posts. It shows loading at request start.
 * On any result it hides loading first, then either tells the view the binding finished, alerts
 * the transport error message, or passes the failed business response on whole.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class InviteCallback extends HttpObserver {
    final InvitePresenter presenter;

    InviteCallback(InvitePresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBindFinished();
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(exception.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        // The whole response goes to the view, so the view decides what to show for a business
        // failure.
        this.presenter.getView().onBizError(response);
    }
}
