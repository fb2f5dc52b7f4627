/*
 * Contract for a UI that shows SzSummary records, either on their own or with a SummaryData
 * result.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sz.bean.SzSummary;

import java.util.List;

public interface SzRecordListView extends UiCallback {

    void showOrders(List<SzSummary> orders);

    void showOrdersWithResult(List<SzSummary> orders, SummaryData summaryData);
}
