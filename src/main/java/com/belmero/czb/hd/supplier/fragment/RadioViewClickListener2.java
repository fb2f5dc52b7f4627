package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioViewClickListener2
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    RadioViewClickListener2(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Same handler as RadioViewClickListener, so the fragment must tell the two radio views apart
     * by the view it receives.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onRadioViewClicked(view);
    }
}
