package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to radio_view1. It forwards debounced clicks to onRadioViewClicked, which stores the
 * button's hint as payMode.
 */
class SqzdSubmitRadioClickListener extends DebouncingOnClickListener {

    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    SqzdSubmitRadioClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding viewBinding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onRadioViewClicked(view);
    }
}
