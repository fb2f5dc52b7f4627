/*
 * Receives the answer to the unread-notice request and passes only the number of parsed notices to
 * the presenter's view. The request start, transport errors and business errors are all ignored,
 * so no loading indicator or message is shown.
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
 * Reports the number of unread notices returned; a failed check reports nothing, so the next tick
 * simply tries again.
 */
class NoticeCountCallback extends HttpObserver {

    final NotificationPresenter presenter;

    NoticeCountCallback(NotificationPresenter presenter, BaseActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onRequestStart(Disposable disposable) {
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // The count is the size of the parsed list, so a data array of three notices reports 3.
        presenter.getView().onNoticeCount(JsonUtils.toList(response.getData(), Notice.class).size());
    }

    @Override
    protected void onApiError(ApiException e) {
    }

    @Override
    protected void onBizError(ApiResponse response) {
    }
}
