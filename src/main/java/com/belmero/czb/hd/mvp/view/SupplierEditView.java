package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.view.SupplierView;

/**
 * Adds onSupplierChanged, taking one Supplier, to SupplierView.
 */
public interface SupplierEditView extends SupplierView {
    void onSupplierChanged(Supplier supplier);
}
