/*
 * Callbacks for showing a list of SupplyOrderItem rows, with an overload that also delivers
 * SummaryData.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrderItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface CarListView extends UiCallback {

    void showItems(List<SupplyOrderItem> list);

    void showItems(List<SupplyOrderItem> list, SummaryData summary);
}
