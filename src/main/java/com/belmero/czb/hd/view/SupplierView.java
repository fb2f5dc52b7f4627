/*
 * Callback interface adding one method that passes a Supplier to the view.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.supplier.bean.Supplier;

public interface SupplierView extends BaseCallback {
    void showSupplier(Supplier supplier);
}
