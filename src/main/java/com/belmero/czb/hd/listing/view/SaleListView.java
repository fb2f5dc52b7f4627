/*
 * Screen contract on top of BaseCallback that receives ProfitRecord lists, either alone or paired
 * with SummaryData.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.inventory.bean.ProfitRecord;

import java.util.List;

public interface SaleListView extends BaseCallback {

    void showOrders(List<ProfitRecord> orders);

    void showOrdersWithResult(List<ProfitRecord> orders, SummaryData summaryData);

}
