/*
 * Shows supply statistics through showSupplyStats, plus two showStats overloads over MultiTypeItem
 * rows and supply orders, the second also carrying SummaryData.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyStatsListView extends UiCallback {

    void showSupplyStats(List<SupplyOrder> orders, SummaryData statistics);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders, SummaryData statistics);
}
