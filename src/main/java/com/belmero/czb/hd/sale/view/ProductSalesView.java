package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * One product's sales (ProductSaleOrdersPresenter): paged rows grouped per sale, and the whole range at
 * once with its totals.
 */
public interface ProductSalesView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showOrdersWithResult(List<Sale> data, SummaryData summary);
}
