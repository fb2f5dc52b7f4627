/*
 * Single callback that reports an error for a SupplyOrder with a message.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplyErrorView extends UiCallback {

    void showError(SupplyOrder order, String message);
}
