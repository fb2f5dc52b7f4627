/*
 * Forwards clicks on the settlement screen's document-type button to
 * SupplierSettlementDocNetActivity.onViewClicked. The debouncing base class runs doClick and drops
 * rapid repeat clicks.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettlementDocTypeClickListener extends DebouncingOnClickListener {
    final SupplierSettlementDocNetActivity activity;
    final SupplierSettlementDocNetActivity_ViewBinding binding;

    SettlementDocTypeClickListener(SupplierSettlementDocNetActivity_ViewBinding supplierSettlementDocNetActivity_ViewBinding, SupplierSettlementDocNetActivity supplierSettlementDocNetActivity) {
        this.binding = supplierSettlementDocNetActivity_ViewBinding;
        this.activity = supplierSettlementDocNetActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity switches on the view id, so this shares a handler with submit.
        this.activity.onViewClicked(view);
    }
}
