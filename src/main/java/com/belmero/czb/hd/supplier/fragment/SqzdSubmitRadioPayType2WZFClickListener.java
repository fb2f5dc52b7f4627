package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to payType2WZF. It forwards debounced clicks to onRadioViewClicked, which stores the
 * button's hint as payMode.
 */
class SqzdSubmitRadioPayType2WZFClickListener extends DebouncingOnClickListener {

    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    SqzdSubmitRadioPayType2WZFClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding viewBinding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onRadioViewClicked(view);
    }
}
