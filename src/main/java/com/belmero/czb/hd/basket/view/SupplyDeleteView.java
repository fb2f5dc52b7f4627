/*
 * Single callback fired after a SupplyOrder is deleted, with a message.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyOrder;
import com.belmero.czb.hd.core.base.UiCallback;

public interface SupplyDeleteView extends UiCallback {

    void onDeleted(SupplyOrder del, String message);
}
