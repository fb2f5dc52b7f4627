/*
 * Detail-screen contract that joins ProductView and UiCallback, and adds a save-success notice
 * carrying the saved InventoryCheckOrder and a refresh request.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.view.ProductView;

public interface ProductDetailView extends ProductView, UiCallback {

    void onSaveSuccess(InventoryCheckOrder order);

    void refresh();
}
