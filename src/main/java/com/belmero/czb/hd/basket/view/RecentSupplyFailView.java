/*
 * Single callback that reports a failed SupplyOrder together with its message.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface RecentSupplyFailView extends UiCallback {

    void showError(SupplyOrder data, String message);
}
