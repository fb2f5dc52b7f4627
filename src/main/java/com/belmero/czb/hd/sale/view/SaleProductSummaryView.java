package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.SaleProductSummary;

import java.util.List;

/**
 * Sales per product (ProductSalesPresenter): a first page with its totals, then later pages.
 */
public interface SaleProductSummaryView extends UiCallback {

    void showOrdersWithResult(List<SaleProductSummary> data, SummaryData summary);

    void showOrders(List<SaleProductSummary> data);
}
