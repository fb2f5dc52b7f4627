/*
 * Contract for a UI that lists SzType entries, either on their own or with a SummaryData result.
 */
package com.belmero.czb.hd.sz.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.sz.bean.SzType;

import java.util.List;

public interface SzTypeListView extends UiCallback {

    void showOrders(List<SzType> orders);

    void showOrdersWithResult(List<SzType> orders, SummaryData summaryData);
}
