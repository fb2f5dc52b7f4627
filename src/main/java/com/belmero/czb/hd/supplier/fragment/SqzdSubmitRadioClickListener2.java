package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to radio_view2. It forwards debounced clicks to onRadioViewClicked, which takes payMode
 * from the button's hint.
 */
class SqzdSubmitRadioClickListener2 extends DebouncingOnClickListener {

    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    SqzdSubmitRadioClickListener2(SupplierSqzdSubmitDialogFragment_ViewBinding viewBinding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onRadioViewClicked(view);
    }
}
