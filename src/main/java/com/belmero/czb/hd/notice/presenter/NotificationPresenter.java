package com.belmero.czb.hd.notice.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.notice.view.UpgradeListener;

/**
 * Checks how many notices the shop has not read yet. Runs in the background on every sync tick.
 */
public class NotificationPresenter extends ViewPresenter<UpgradeListener> {

    public NotificationPresenter(UpgradeListener view, BaseActivity activity) {
        super(view, activity);
    }

    public void loadNotifications() {
        ApiClient.createDefault()
                .getWithParams("https://server.example/api/tenant/notices",
                        new String[]{"readFlag"}, new String[]{"0"})
                .subscribe(new NoticeCountCallback(this, activity));
    }
}
