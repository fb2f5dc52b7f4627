package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;

import io.reactivex.disposables.Disposable;

/**
 * Count request of TenantNoticePresenter. The count is the total field of the response; no
 * loading is shown and errors keep the previous badge.
 */
class NoticeCountCallback extends HttpObserver {

    final TenantNoticePresenter presenter;
    final boolean dgCount;

    NoticeCountCallback(TenantNoticePresenter presenter, boolean dgCount) {
        this.presenter = presenter;
        this.dgCount = dgCount;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        long count = response.getTotal();
        if (dgCount) {
            presenter.getView().onDgCount(count);
        } else {
            presenter.getView().onPhKdCount(count);
        }
    }

    @Override
    protected void onApiError(ApiException e) {
    }

    @Override
    protected void onBizError(ApiResponse response) {
    }
}
