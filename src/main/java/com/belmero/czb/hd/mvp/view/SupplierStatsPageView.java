/*
 * View with a single showStats that takes MultiTypeItem rows, their supply orders and the
 * SummaryData statistics together.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface SupplierStatsPageView extends UiCallback {

    void showStats(List<MultiTypeItem> list, List<SupplyOrder> supplyOrders, SummaryData statistics);
}
