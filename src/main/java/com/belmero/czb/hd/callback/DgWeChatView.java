/*
 * Callback for a view that receives WeChatUser lists, either alone or with a SummaryData; it
 * extends BaseCallback rather than UiCallback.
 */
package com.belmero.czb.hd.callback;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.order.bean.WeChatUser;

import java.util.List;

public interface DgWeChatView extends BaseCallback {

    /**
     *  列表展示
     * @param orders
     */
    void showOrders(List<WeChatUser> orders);

    /**
     *  列表和结果展示
     * @param orders
     * @param result
     */
    void showOrdersWithResult(List<WeChatUser> orders, SummaryData result);
}
