/*
 * The fourth refund-dialog listener: once ButterKnife's debounce lets a click through, it calls
 * the fragment's onViewClicked with that view, just like the other three refund listeners do.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierRefundClickListener4 extends DebouncingOnClickListener {

    final SupplierRefundDialogFragment_ViewBinding binding;
    final SupplierRefundDialogFragment fragment;

    SupplierRefundClickListener4(SupplierRefundDialogFragment_ViewBinding viewBinding, SupplierRefundDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
