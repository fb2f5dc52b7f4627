/*
 * Callbacks for a supply screen of MultiTypeItem rows. showStats delivers current rows plus a
 * SupplyOrder list, and one overload adds SummaryData. The shape matches SupplyListView and
 * SupplyPagedView.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyPageView extends UiCallback {

    void showItems(List<MultiTypeItem> items);

    void showStats(List<MultiTypeItem> curItems, List<SupplyOrder> prevItems);

    void showStats(List<MultiTypeItem> curItems, List<SupplyOrder> prevItems, SummaryData summaryData);
}
