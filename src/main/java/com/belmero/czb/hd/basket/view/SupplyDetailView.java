/*
 * Callbacks that either display a SummaryData block or clear it.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplyDetailView extends UiCallback {

    void showSummary(SummaryData summary);

    void clearSummary();
}
