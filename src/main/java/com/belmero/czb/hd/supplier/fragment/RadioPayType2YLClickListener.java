package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioPayType2YLClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    RadioPayType2YLClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Same handler as RadioPayType2POSClickListener, so the fragment must tell the two radio views apart
     * by the view it receives.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onRadioViewClicked(view);
    }
}
