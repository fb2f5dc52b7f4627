package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelViewClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    CancelViewClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Identical to CloseViewClickListener; each bound view gets its own instance, so the handler must
     * branch on the view passed.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
