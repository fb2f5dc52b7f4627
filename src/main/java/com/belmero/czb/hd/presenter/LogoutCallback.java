/*
 * Handles the logout reply. showProgress decides whether a loading indicator and error toasts
 * appear. The RefreshingView's refreshing flag is set to true on success and to false on a
 * transport error.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class LogoutCallback extends HttpObserver {
    final LogoutPresenter presenter;
    final boolean showProgress;
    LogoutCallback(LogoutPresenter presenter, BaseActivity activity, boolean showProgress) {
        super(activity);
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        // With showProgress false, the request runs without any visible indicator.
        if (showProgress) presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        if (showProgress)
            presenter.getView().hideLoading();
        // Runs whether or not progress was shown.
        presenter.getView().setRefreshing(true);
    }

    @Override
    protected void onApiError(ApiException e) {
        if (showProgress) {
            presenter.getView().hideLoading();
            presenter.getView().showToastMessage(e.getMsg());
        }
        // Set to false on a transport error even when showProgress is false. A business error
        // leaves the refreshing flag untouched.
        presenter.getView().setRefreshing(false);
    }

    @Override
    protected void onBizError(ApiResponse response) {
        if (showProgress) {
            presenter.getView().hideLoading();
            presenter.getView().showToastMessage(response.getMessage());
        }
    }
}
