/*
 * Forwards taps from its bound view to the dialog fragment's shared onViewClicked; the listener
 * keeps no state beyond the two references set in the constructor, so the fragment alone decides
 * what the tap does.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks to SupplierSettlementDocNetDetailDialogFragment.onViewClicked.
 * DebouncingOnClickListener drops clicks arriving in quick succession.
 */
class SettlementDocDetailCloseButtonClickListener extends DebouncingOnClickListener {

    final SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding;
    final SupplierSettlementDocNetDetailDialogFragment fragment;

    SettlementDocDetailCloseButtonClickListener(SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding, SupplierSettlementDocNetDetailDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
