/*
 * Callbacks for showing a list of SupplyShip entries, with an overload that also carries
 * SummaryData.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.core.base.UiCallback;

import java.util.List;

public interface CarRecentPageView extends UiCallback {

    void showCars(List<SupplyShip> items);

    void showCars(List<SupplyShip> items, SummaryData summary);
}
