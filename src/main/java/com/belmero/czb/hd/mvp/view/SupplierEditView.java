package com.belmero.czb.hd.mvp.view;

import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.view.SupplierView;

/**
 * Adds showSupplier2, taking one Supplier, to SupplierView.
 */
public interface SupplierEditView extends SupplierView {
    void showSupplier2(Supplier supplier);
}
