/*
 * Click listener for the discount_confirm button, installed by DiscountDialogFragment_ViewBinding;
 * after the ButterKnife debounce it hands the view to onViewClicked, which reads the typed
 * discount.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountDiscountConfirmClickListener extends DebouncingOnClickListener {
    final DiscountDialogFragment_ViewBinding binding;
    final DiscountDialogFragment fragment;

    DiscountDiscountConfirmClickListener(DiscountDialogFragment_ViewBinding binding, DiscountDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
