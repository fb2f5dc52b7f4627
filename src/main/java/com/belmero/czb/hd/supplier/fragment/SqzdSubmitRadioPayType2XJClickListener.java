package com.belmero.czb.hd.supplier.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to payType2XJ. It forwards debounced clicks to onRadioViewClicked, which takes payMode
 * from the button's hint.
 */
class SqzdSubmitRadioPayType2XJClickListener extends DebouncingOnClickListener {

    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment fragment;

    SqzdSubmitRadioPayType2XJClickListener(SupplierSqzdSubmitDialogFragment_ViewBinding viewBinding, SupplierSqzdSubmitDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onRadioViewClicked(view);
    }
}
