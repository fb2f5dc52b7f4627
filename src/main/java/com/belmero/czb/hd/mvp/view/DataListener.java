package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.sale.bean.Sale;

import java.util.List;

/**
 * Document history: pages through showStats; onDataLoaded after the rows were rebuilt in place.
 */
public interface DataListener extends UiCallback {

    void showStats(List<MultiTypeItem> group, List<Sale> data);

    void showStats(List<MultiTypeItem> group, List<Sale> data, SummaryData summary);

    void onDataLoaded(List<MultiTypeItem> items);
}
