package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Receives the number of unread notices (NotificationPresenter).
 */
public interface UpgradeListener extends BaseCallback {

    void onNoticeCount(int count);
}
