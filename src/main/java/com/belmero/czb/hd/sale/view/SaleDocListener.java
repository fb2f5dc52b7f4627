package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A paged list of sale documents grouped into rows (SaleGdListPresenter): a first page with its
 * totals, then further pages.
 */
public interface SaleDocListener extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void showStats(List<MultiTypeItem> group, List<Sale> data);
}
