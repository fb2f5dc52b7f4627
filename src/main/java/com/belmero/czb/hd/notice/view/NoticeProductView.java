package com.belmero.czb.hd.notice.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.order.bean.NoticeOrder;

import java.util.List;

/**
 * Callbacks that pass a MultiTypeItem list along with a NoticeOrder list. The second variant also
 * carries a SummaryData for the same lists.
 */
public interface NoticeProductView extends BaseCallback {
    void showProductsAndOrders(List<MultiTypeItem> list, List<NoticeOrder> list1);

    void showProductsAndOrdersWithSummary(List<MultiTypeItem> list, List<NoticeOrder> list1, SummaryData summaryData);
}
