/*
 * Hands each debounced tap on its view to the detail dialog fragment's onViewClicked and adds no
 * checks or state changes of its own.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third route to SupplierSettlementDocNetDetailDialogFragment.onViewClicked. The fragment picks
 * the action by the view id passed.
 */
class SettlementDocDetailVoidButtonClickListener extends DebouncingOnClickListener {

    final SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding;
    final SupplierSettlementDocNetDetailDialogFragment fragment;

    SettlementDocDetailVoidButtonClickListener(SupplierSettlementDocNetDetailDialogFragment_ViewBinding binding, SupplierSettlementDocNetDetailDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        // Any condition on whether this action may run has to be checked inside the fragment's
        // handler.
        fragment.onViewClicked(view);
    }
}
