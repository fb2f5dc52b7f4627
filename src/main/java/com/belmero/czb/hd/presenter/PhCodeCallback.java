package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.enums.ModuleType;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Always reports under ModuleType.SALE_PH.
 */
class PhCodeCallback extends HttpObserver {

    final CodePresenter presenter;

    PhCodeCallback(CodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onStart2(Disposable task) {
        presenter.getView2().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        presenter.getView2().hideLoading();
        // Null data is shown as the text "null".
        presenter.getView2().showSettingItem(String.valueOf(response.getData()), ModuleType.SALE_PH);
    }

    @Override
    protected void onApiError(ApiException error) {
        presenter.getView2().hideLoading();
        presenter.getView2().showAlert(error.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView2().hideLoading(); presenter.getView2().onBizError(response);
    }
}
