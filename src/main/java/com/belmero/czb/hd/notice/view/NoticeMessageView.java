package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * Callback contract that passes one message string to the view.
 */
public interface NoticeMessageView extends BaseCallback {
    void showMessage(String msg);
}
