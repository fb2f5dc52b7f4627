/*
 * View notified with an order and the reason it was rejected.
 */
package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplyRejectView extends UiCallback {

    void showRejected(SupplyOrder order, String rejectDescription);
}
