/*
 * Callbacks for showing one SupplyOrder in detail, optionally together with a message.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface RecentSupplyDetailView extends UiCallback {

    void showDetail(SupplyOrder supplyOrder);

    void showDetail(SupplyOrder supplyOrder, String message);
}
