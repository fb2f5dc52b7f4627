/*
 * Contract for a UI that shows a list of SzDocument records, either on their own or with a
 * SummaryData result.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sz.bean.SzDocument;

import java.util.List;

public interface SzItemListView extends UiCallback {

    void showOrders(List<SzDocument> orders);

    void showOrdersWithResult(List<SzDocument> orders, SummaryData summaryData);
}
