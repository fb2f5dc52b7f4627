/*
 * Screen contract on top of UiCallback that receives lists of InventoryCheckOrder, either alone or
 * with a SummaryData result.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;

import java.util.List;

public interface ProductListView extends UiCallback {

    void showOrders(List<InventoryCheckOrder> orders);

    void showOrdersWithResult(List<InventoryCheckOrder> orders, SummaryData result);

}
