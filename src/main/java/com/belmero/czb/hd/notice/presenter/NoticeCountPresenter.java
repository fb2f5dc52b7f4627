/*
 * Requests the shop's notices sorted descending and subscribes a NoticeListCallback. That callback
 * drives loading and hands the parsed list to the NoticeListener view.
 */
package com.belmero.czb.hd.notice.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.notice.view.NoticeListener;

/**
 * Loads the shop's notices, newest first.
 */
public class NoticeCountPresenter extends ViewPresenter<NoticeListener> {

    public NoticeCountPresenter(NoticeListener view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadNotices() {
        // Each call starts a new request with its own callback. The only parameter is
        // sortType=desc.
        ApiClient.createDefault()
                .getWithParams("https://server.example/api/tenant/notices",
                        new String[]{"sortType"}, new String[]{"desc"})
                .subscribe(new NoticeListCallback(this, activity));
    }
}
