/*
 * Drives a NoticeListener through one notice-list request. Loading is shown when the request
 * starts and hidden on every outcome. Success parses the data into Notice objects for
 * onNoticeList, and both kinds of failure end in a toast.
 */
package com.belmero.czb.hd.notice.presenter;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.notice.bean.Notice;
import com.belmero.czb.hd.util.JsonUtils;

import io.reactivex.disposables.Disposable;

/**
 * Hands the loaded notices to the view; failures only reach it as a toast.
 */
class NoticeListCallback extends HttpObserver {

    final NoticeCountPresenter presenter;

    NoticeListCallback(NoticeCountPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // Loading is hidden before the list is delivered, so the view never receives it while the
        // indicator shows.
        presenter.getView().hideLoading();
        presenter.getView().onNoticeList(JsonUtils.toList(response.getData(), Notice.class));
    }

    @Override
    protected void onApiError(ApiException e) {
        presenter.getView().hideLoading();
        // Transport failures toast the exception's message, and business failures toast the
        // response's message.
        presenter.getView().showToastMessage(e.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse response) {
        presenter.getView().hideLoading();
        presenter.getView().showToastMessage(response.getMessage());
    }
}
