/*
 * UI callback for a WeChatUser list view. Besides delivering the whole list, with or without a
 * SummaryData, it has single-item add and remove calls and a clear call, so a caller can update
 * the shown list one WeChatUser at a time instead of resending it.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public interface WeChatBindView extends UiCallback {

    /**
     *  列表展示
     */
    void showOrders(List<WeChatUser> weChatUserList);

    /**
     *  列表和结果展示
     *
     * @param orders
     */
    void showOrdersWithResult(List<WeChatUser> orders, SummaryData result);

    /**
     *     添加数据
     * @param weChatUser
     */
    void addOrder(WeChatUser weChatUser);

    /**
     *     移除数据
     * @param weChatUser
     */
    void removeOrder(WeChatUser weChatUser);

    /**
     * 清除数据
     */
    void clearOrders();
}
