/*
 * Forwards focus changes from the settlement search input to
 * SupplierSettlementDocNetActivity.onEtFocusChanged. Only the focus flag is passed on; the view
 * itself is dropped.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.view.View;

class SettlementDocFocusChangeListener implements View.OnFocusChangeListener {
    final SupplierSettlementDocNetActivity activity;
    final SupplierSettlementDocNetActivity_ViewBinding binding;

    SettlementDocFocusChangeListener(SupplierSettlementDocNetActivity_ViewBinding supplierSettlementDocNetActivity_ViewBinding, SupplierSettlementDocNetActivity supplierSettlementDocNetActivity) {
        this.binding = supplierSettlementDocNetActivity_ViewBinding;
        this.activity = supplierSettlementDocNetActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus gained or lost both arrive here, so the activity sees every transition.
        this.activity.onEtFocusChanged(hasFocus);
    }
}
