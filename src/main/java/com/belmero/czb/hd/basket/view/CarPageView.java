/*
 * Callbacks for showing SupplyProductStat rows, optionally with SummaryData; unlike its siblings
 * it extends BaseCallback, not UiCallback.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyProductStat;
import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;

import java.util.List;

public interface CarPageView extends BaseCallback {

    void showProducts(List<SupplyProductStat> items);

    void showProducts(List<SupplyProductStat> items, SummaryData summary);
}
