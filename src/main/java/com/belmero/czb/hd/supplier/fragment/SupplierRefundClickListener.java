/*
 * Passes each click that survives ButterKnife's debounce to
 * SupplierRefundDialogFragment.onViewClicked with the clicked view; the binding and fragment it
 * holds are set once in the constructor and stay final.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierRefundClickListener extends DebouncingOnClickListener {

    final SupplierRefundDialogFragment_ViewBinding binding;
    final SupplierRefundDialogFragment fragment;

    SupplierRefundClickListener(SupplierRefundDialogFragment_ViewBinding viewBinding, SupplierRefundDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
