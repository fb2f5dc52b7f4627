/*
 * Handles the response of CodePresenter.loadCodes and remembers the requested module type, so the
 * returned code is shown as the setting item of that same type. Every outcome hides the loading
 * indicator. Both error paths also switch the view to its empty state after reporting the error.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

class GenCodeByTypeCallback extends HttpObserver {

    final CodePresenter presenter;
    /**
     * Set once at construction; it is the only link between the request and the item the result
     * updates.
     */
    final ModuleType codeType;

    GenCodeByTypeCallback(CodePresenter presenter, ModuleType codeType) {
        this.presenter = presenter;
        this.codeType = codeType;
    }

    @Override
    protected void onRequestStart(Disposable task) {
        presenter.getTypedView().showLoading();

    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getTypedView().hideLoading();

        presenter.getTypedView().showSettingItem(String.valueOf(response.getData()), codeType);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getTypedView().hideLoading(); presenter.getTypedView().showAlert(error.getMsg());
        presenter.getTypedView().showEmpty();
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getTypedView().hideLoading(); presenter.getTypedView().onBizError(response);
        presenter.getTypedView().showEmpty();
    }
}
