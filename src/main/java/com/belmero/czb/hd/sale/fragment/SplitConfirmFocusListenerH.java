/*
 * Focus listener for the split-confirm dialog that hands each focus change, view and hasFocus
 * flag, to SaleProductSplitConfirmDialogFragment.onFocusedChanged.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class SplitConfirmFocusListenerH implements View.OnFocusChangeListener {
    final SaleProductSplitConfirmDialogFragment_ViewBinding binding;
    final SaleProductSplitConfirmDialogFragment fragment;

    SplitConfirmFocusListenerH(SaleProductSplitConfirmDialogFragment_ViewBinding binding, SaleProductSplitConfirmDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onFocusedChanged(view, hasFocus);
    }
}
