/*
 * UI callback that delivers a list of basket items for display. The two methods differ only in
 * whether a SummaryData total comes with the list.
 */
package com.belmero.czb.hd.shared.callback;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface BasketListener extends UiCallback {
    /**
     * 显示订单
     * @param list
     */
    void showOrders(List<BasketItem> list);

    /**
     * 显示订单
     * @param list
     * @param sum
     */
    void showOrdersWithResult(List<BasketItem> list, SummaryData sum);
}
