/*
 * Listener told which InventoryCheckOrder to show in detail, on top of the BaseCallback methods.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;

public interface ProductSelectListener extends BaseCallback {
    void showDocDetail(InventoryCheckOrder checkOrder);
}
