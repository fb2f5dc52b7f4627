/*
 * Callbacks a screen implements to display one SupplyShip, either alone or together with a
 * ChangeType value.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.enums.ChangeType;
import com.belmero.czb.hd.core.base.UiCallback;

public interface CarDetailView extends UiCallback {

    void showDetail(SupplyShip supplyOrder);

    void showDetail(SupplyShip supplyOrder, ChangeType changeType);
}
