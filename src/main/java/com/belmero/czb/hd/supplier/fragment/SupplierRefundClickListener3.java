/*
 * Sends debounced clicks to the refund fragment's onViewClicked, handing over the clicked view as
 * is; the constructor only stores the binding and fragment and does no other work.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierRefundClickListener3 extends DebouncingOnClickListener {

    final SupplierRefundDialogFragment_ViewBinding binding;
    final SupplierRefundDialogFragment fragment;

    SupplierRefundClickListener3(SupplierRefundDialogFragment_ViewBinding viewBinding, SupplierRefundDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
