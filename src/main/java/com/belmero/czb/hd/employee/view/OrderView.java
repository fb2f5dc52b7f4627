/*
 * Contract for screens that list WeChatUser: show one user or a page, optionally with a summary,
 * remove one, or refresh. It is built on BaseCallback.
 */
package com.belmero.czb.hd.employee.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public interface OrderView extends BaseCallback {

    void showOrder(WeChatUser data);

    void showOrders(List<WeChatUser> data);

    void showOrdersWithResult(List<WeChatUser> data, SummaryData summary);

    void removeOrder(WeChatUser data);

    void refreshOrders();
}
