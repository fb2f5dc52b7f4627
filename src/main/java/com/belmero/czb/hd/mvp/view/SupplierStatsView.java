/*
 * Unlike the sibling views, it extends BaseCallback rather than UiCallback. Its first showStats
 * takes orders and statistics with three amounts; the other two match the MultiTypeItem overloads
 * used elsewhere.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;

import java.util.List;

public interface SupplierStatsView extends BaseCallback {

    void showStats(List<SupplyOrder> orders, SummaryData statistics, double totalAmount, double paidAmount, double prePayAmount);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders);

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders, SummaryData statistics);
}
