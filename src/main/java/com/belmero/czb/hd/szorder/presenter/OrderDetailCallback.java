/*
 * Turns the response to a single-document request into an SzDocument and passes it to the view's
 * onItemAdded. Loading is shown when the request starts and hidden on every outcome. API errors
 * are shown as an alert, and business errors go to the view's onBizError.
 */
package com.belmero.czb.hd.szorder.presenter;

import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.sz.bean.SzDocument;

import io.reactivex.disposables.Disposable;

class OrderDetailCallback extends HttpObserver {
    final SzDocNetDetailPresenter presenter;

    OrderDetailCallback(SzDocNetDetailPresenter szDocNetDetailPresenter, BaseActivity activity) {
        super(activity);
        this.presenter = szDocNetDetailPresenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        this.presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // JsonUtils.fromObject returns a general object, so its result is cast to SzDocument here.
        SzDocument doc = (SzDocument) JsonUtils.fromObject(response.getData(), SzDocument.class);
        this.presenter.getView().hideLoading();
        this.presenter.getView().onItemAdded(doc);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().showAlert(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        this.presenter.getView().hideLoading();
        this.presenter.getView().onBizError(response);
    }
}
