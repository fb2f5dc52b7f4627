package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemarkViewClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    RemarkViewClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Routes to the same onViewClicked as CloseViewClickListener through ConfirmViewClickListener; only the
     * view argument shows which control was tapped.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
