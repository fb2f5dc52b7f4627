package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * Member payment records: pages come through showOrders/showOrdersWithResult, and the whole
 * range through onDataLoaded.
 */
public interface VipShlsView extends UiCallback {

    void showOrders(List<Sale> data);

    void showOrdersWithResult(List<Sale> data, SummaryData summary);

    void onDataLoaded(List<Sale> dzList, SummaryData summaryData);
}
