/*
 * Forwards a click to the fragment's shared onViewClicked handler, the same target that the close
 * listener uses.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmViewClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    ConfirmViewClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The view argument is all the fragment gets to tell a confirm tap apart from close, cancel or
     * remark taps.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
