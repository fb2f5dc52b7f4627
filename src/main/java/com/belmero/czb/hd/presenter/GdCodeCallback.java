package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Always reports under ModuleType.SALE_GD, whatever endpoint answered.
 */
class GdCodeCallback extends HttpObserver {

    final CodePresenter presenter;

    GdCodeCallback(CodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart2(Disposable task) {
        presenter.getView2().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView2().hideLoading();

        // Null data becomes the text "null" through String.valueOf.
        presenter.getView2().showSettingItem(String.valueOf(response.getData()), ModuleType.SALE_GD);
    }

    @Override
    protected void onApiError(ApiException error) {
        // Errors hide loading and alert, but leave the current view content in place.
        presenter.getView2().hideLoading(); presenter.getView2().showAlert(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView2().hideLoading(); presenter.getView2().onBizError(response);
    }
}
