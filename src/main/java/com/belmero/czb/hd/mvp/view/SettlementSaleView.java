package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * Documents to settle for a member: pages through showStats, all documents of the range through
 * submit.
 */
public interface SettlementSaleView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void submit(List<Sale> saleList, SummaryData summary);
}
