package com.belmero.czb.hd.sale.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A paged list of sales documents (SaleOptListPresenter, SaleDocListPresenter): the grouped rows of a
 * first page with its totals, of a later page, and the rows rebuilt from a local list. onBizSuccess
 * is the list's handler for a refused page.
 */
public interface SaleDocListView extends UiCallback {

    void onDataLoaded(List<MultiTypeItem> rows);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void showStats(List<MultiTypeItem> group, List<Sale> data);
}
