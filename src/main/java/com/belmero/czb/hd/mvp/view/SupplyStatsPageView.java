/*
 * Paged supply view with the same list-only and with-statistics pair as SupplyListView, plus
 * showSupplyStats, which takes orders and statistics.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyStatsPageView extends UiCallback {

    void showOrders(List<SupplyOrder> orders);

    void showOrdersWithResult(List<SupplyOrder> orders, SummaryData statistics);

    void showSupplyStats(List<SupplyOrder> orders, SummaryData statistics);
}
