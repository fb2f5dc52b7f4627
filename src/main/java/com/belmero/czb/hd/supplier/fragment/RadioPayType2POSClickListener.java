/*
 * Sends a click on its bound radio view to the fragment's onRadioViewClicked rather than
 * onViewClicked, which the button listeners call.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RadioPayType2POSClickListener
        extends DebouncingOnClickListener {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    RadioPayType2POSClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * A tap that arrives while the base class is still debouncing an earlier click is dropped
     * before this method runs.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onRadioViewClicked(view);
    }
}
