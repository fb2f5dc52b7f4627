/*
 * Callbacks a presenter uses to give the view WeChatUser lists, with or without a SummaryData,
 * plus single-item add, remove and update events and an empty-list event.
 */
package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public interface NoticeItemView extends BaseCallback {
    void showOrders(List<WeChatUser> list);
    void showOrdersWithResult(List<WeChatUser> list, SummaryData summaryData);

    void onItemAdded(WeChatUser item);
    void onItemRemoved(WeChatUser item);
    void onItemUpdated(WeChatUser item);
    void onItemsEmpty();

}
