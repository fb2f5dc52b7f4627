/*
 * Callbacks for a supply screen of MultiTypeItem rows. showStats delivers the current rows
 * together with a SupplyOrder list, optionally with SummaryData. The other supply page views
 * declare the same three methods.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyListView extends UiCallback {

    void showItems(List<MultiTypeItem> items);

    void showStats(List<MultiTypeItem> curItems, List<SupplyOrder> prevItems);

    void showStats(List<MultiTypeItem> curItems, List<SupplyOrder> prevItems, SummaryData summary);
}
