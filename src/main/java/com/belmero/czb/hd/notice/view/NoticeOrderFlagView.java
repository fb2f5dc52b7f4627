package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.order.bean.NoticeOrder;

/**
 * Single callback that reports a NoticeOrder and whether it is now checked.
 */
public interface NoticeOrderFlagView extends UiCallback {
    void onOrderChecked(NoticeOrder order, boolean isChecked);
}
