package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A member's unpaid documents: rows and totals through showStats, the share link through
 * showShareUrl.
 */
public interface BillListView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void showShareUrl(String url);
}
