/*
 * Statistics view: showStatistics takes orders, SummaryData and one total amount, and the
 * showStats pair differs only by whether statistics are passed.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyStatisticsView extends UiCallback {

    void showStatistics(List<SupplyOrder> orders, SummaryData statistics, double totalAmount);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders, SummaryData statistics);
}
