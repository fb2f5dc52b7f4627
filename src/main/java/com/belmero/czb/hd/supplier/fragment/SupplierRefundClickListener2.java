/*
 * A second debounced listener for the refund dialog that also ends in onViewClicked; since every
 * refund listener calls the same method, the clicked view is the only thing that separates them.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierRefundClickListener2 extends DebouncingOnClickListener {

    final SupplierRefundDialogFragment_ViewBinding binding;
    final SupplierRefundDialogFragment fragment;

    SupplierRefundClickListener2(SupplierRefundDialogFragment_ViewBinding viewBinding, SupplierRefundDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
