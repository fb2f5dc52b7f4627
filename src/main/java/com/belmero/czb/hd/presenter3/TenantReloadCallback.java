/*
 * Handles a request whose success only tells the view of a TenantSwitchModel to refresh its tenant
 * list. It shows loading at start and hides it on every outcome.
 */
package com.belmero.czb.hd.presenter3;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

class TenantReloadCallback extends HttpObserver {
    final TenantSwitchModel presenter;

    /**
     * No activity is passed to the HttpObserver constructor here, unlike the settings callbacks.
     */
    TenantReloadCallback(TenantSwitchModel presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable requestDisposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().refreshTenantList();
    }

    @Override
    protected void onApiError(ApiException exception) {
        this.presenter.getView().hideLoading();
        // Uses the exception's getMessage(), where the activity-bound callbacks use getMsg().
        this.presenter.getView().showAlert(exception.getMessage());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
