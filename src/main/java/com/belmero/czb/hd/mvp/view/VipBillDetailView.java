package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * A member's bill of the day: rows through showStats, the share link through onPlanIdLoaded.
 */
public interface VipBillDetailView extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void onPlanIdLoaded(String planId);
}
