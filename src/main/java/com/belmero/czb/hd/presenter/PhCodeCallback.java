/*
 * Handles the response of CodePresenter.loadPhCode, showing loading at the start and hiding it on
 * success, API error and business error alike. Success passes the data, converted with
 * String.valueOf, to showSettingItem as SALE_PH. API errors show an alert with the error message,
 * while business errors hand the whole response to the view.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class PhCodeCallback extends HttpObserver {

    final CodePresenter presenter;

    PhCodeCallback(CodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable task) {
        presenter.getTypedView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showSettingItem(String.valueOf(response.getData()), ModuleType.SALE_PH);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getTypedView().hideLoading();
        presenter.getTypedView().showAlert(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getTypedView().hideLoading(); presenter.getTypedView().onBizError(response);
    }
}
