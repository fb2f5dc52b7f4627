package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A paged list of sales (SalePhListPresenter): a first page with its totals, then later pages.
 */
public interface ProductQueryView extends UiCallback {

    void showOrdersWithResult(List<Sale> data, SummaryData summary);

    void showOrders(List<Sale> data);
}
