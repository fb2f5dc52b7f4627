/*
 * Relays debounced taps from its view to the detail dialog fragment's onViewClicked, the same
 * handler that the close and void listeners in this package call.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second route to SupplierSettlementDocNetDetailDialogFragment.onViewClicked. Rapid repeated
 * clicks are dropped before reaching it.
 */
class SettlementDocDetailPrintButtonClickListener extends DebouncingOnClickListener {

    final SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding;
    final SupplierSettlementDocNetDetailDialogFragment fragment;

    SettlementDocDetailPrintButtonClickListener(SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding, SupplierSettlementDocNetDetailDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        // Passing the view itself is what lets the shared handler tell this button from the
        // others.
        fragment.onViewClicked(view);
    }
}
