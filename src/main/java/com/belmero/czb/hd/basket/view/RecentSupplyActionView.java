/*
 * Callbacks that present one SupplyOrder, with an overload that adds a message string.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface RecentSupplyActionView extends UiCallback {

    void showSupply(SupplyOrder data);

    void showSupply(SupplyOrder data, String message);
}
