package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A member's account statement: pages through showStats, the whole range with balances through
 * submit, and the share link through share.
 */
public interface SaleListView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void submit(List<Sale> saleList, SummaryData summary, double deposit, double accountBalance,
                double timeAccountBalance);

    void share(String url);
}
