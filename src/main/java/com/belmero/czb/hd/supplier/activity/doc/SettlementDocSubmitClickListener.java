/*
 * Forwards clicks on the settlement screen's submit button to
 * SupplierSettlementDocNetActivity.onViewClicked. The debouncing base class runs doClick and drops
 * rapid repeat clicks.
 */
package com.belmero.czb.hd.supplier.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettlementDocSubmitClickListener extends DebouncingOnClickListener {
    final SupplierSettlementDocNetActivity activity;
    final SupplierSettlementDocNetActivity_ViewBinding binding;

    SettlementDocSubmitClickListener(SupplierSettlementDocNetActivity_ViewBinding supplierSettlementDocNetActivity_ViewBinding, SupplierSettlementDocNetActivity supplierSettlementDocNetActivity) {
        this.binding = supplierSettlementDocNetActivity_ViewBinding;
        this.activity = supplierSettlementDocNetActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells this button apart from the type button by view id.
        this.activity.onViewClicked(view);
    }
}
