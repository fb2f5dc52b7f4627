package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.order.bean.NoticeOrder;

/**
 * Callbacks that report a NoticeOrder quantity change as a long, an order save and an order
 * delete.
 */
public interface NoticeOrderEditView extends UiCallback {
    void onOrderQuantityChanged(NoticeOrder order, long quantity);
    void onOrderSaved();
    void onOrderDeleted();
}
