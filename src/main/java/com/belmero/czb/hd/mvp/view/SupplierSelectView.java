/*
 * View for supplier selection. The two showStats overloads differ only in whether SummaryData
 * statistics come along, and showSupplierSearch takes search results as MultiTypeItem rows.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplierSelectView extends UiCallback {
    void showStats(List<MultiTypeItem> statsList, List<SupplyOrder> supplyOrders);
    void showStats(List<MultiTypeItem> statsList, List<SupplyOrder> supplyOrders, SummaryData statistics);
    void showSupplierSearch(List<MultiTypeItem> supplyList);
}
