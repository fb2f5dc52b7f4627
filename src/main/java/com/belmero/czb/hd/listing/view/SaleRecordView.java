/*
 * Screen contract on top of UiCallback with a single method that delivers SaleRecord lists
 * together with their SummaryData.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.SaleRecord;

import java.util.List;

public interface SaleRecordView extends UiCallback {
    void showOrdersWithResult(List<SaleRecord> orders, SummaryData summaryData);
}
