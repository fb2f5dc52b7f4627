/*
 * Receives supplier lists from both supplier callbacks: showOrders when listOnly is set, and
 * showOrdersWithResult with statistics otherwise.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.supplier.bean.Supplier;

import java.util.List;

public interface SupplierListView extends UiCallback{
    void showOrders(List<Supplier> suppliers);
    void showOrdersWithResult(List<Supplier> suppliers, SummaryData statistics);
}
