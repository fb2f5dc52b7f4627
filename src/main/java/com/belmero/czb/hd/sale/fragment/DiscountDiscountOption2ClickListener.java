/*
 * Click listener installed on discount_option_2 by DiscountDialogFragment_ViewBinding; each
 * debounced tap is forwarded to onViewClicked, which passes that button's hint value to the
 * discount listener.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountDiscountOption2ClickListener extends DebouncingOnClickListener {
    final DiscountDialogFragment_ViewBinding binding;
    final DiscountDialogFragment fragment;

    DiscountDiscountOption2ClickListener(DiscountDialogFragment_ViewBinding binding, DiscountDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
