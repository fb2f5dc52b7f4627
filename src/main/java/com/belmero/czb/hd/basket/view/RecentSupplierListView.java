/*
 * Receives RecentSupplyPresenter's two results: showSuppliers from SupplierListCallback and
 * showCars from CarListCallback; loading and error calls come from UiCallback.
 */
package com.belmero.czb.hd.basket.view;

import com.belmero.czb.hd.basket.document.SupplyShip;
import com.belmero.czb.hd.core.base.UiCallback;
import com.belmero.czb.hd.supplier.bean.Supplier;

import java.util.List;

public interface RecentSupplierListView extends UiCallback {

    void showSuppliers(List<Supplier> suppliers);

    void showCars(List<SupplyShip> prevItems);
}
