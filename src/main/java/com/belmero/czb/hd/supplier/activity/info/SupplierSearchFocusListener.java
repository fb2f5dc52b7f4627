/*
 * Focus listener that passes every focus change of the view it is attached to straight to the
 * selected-supplier screen's onSearchEtFocusChanged, giving the new focus state unchanged.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

class SupplierSearchFocusListener implements View.OnFocusChangeListener {
    final SupplierSelectedActivity_ViewBinding viewBinding;
    final SupplierSelectedActivity activity;

    SupplierSearchFocusListener(SupplierSelectedActivity_ViewBinding supplierSelectedActivity_ViewBinding, SupplierSelectedActivity supplierSelectedActivity) {
        this.viewBinding = supplierSelectedActivity_ViewBinding;
        this.activity = supplierSelectedActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onSearchEtFocusChanged(hasFocus);
    }
}
