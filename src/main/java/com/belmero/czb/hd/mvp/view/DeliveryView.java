package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * Member delivery records: pages come through showStats (append form without SummaryData), and
 * the whole range for printing through showSettlement with the opening balance.
 */
public interface DeliveryView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void showSettlement(List<Sale> dataList, SummaryData summary, double openingBalance);
}
