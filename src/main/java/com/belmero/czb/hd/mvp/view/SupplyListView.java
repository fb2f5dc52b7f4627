/*
 * View type of SupplyPayPresenter. SupplyPayListCallback calls showOrders when listOnly is set,
 * and showOrdersWithResult with statistics otherwise.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplyListView extends UiCallback {

    void showOrders(List<SupplyOrder> orders);

    void showOrdersWithResult(List<SupplyOrder> orders, SummaryData statistics);
}
