/*
 * Passes every focus gain (true) and loss (false) of its view to onFocusedChanged.
 * SplitConfirmPriceFocusListener calls the same method, so the fragment must tell the two fields
 * apart by the view argument.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

/**
 * Hands focus changes of the bound view to SaleProductSplitConfirmDialogFragment.
 */
class SplitConfirmCountFocusListener implements View.OnFocusChangeListener {
    final SaleProductSplitConfirmDialogFragment_ViewBinding binding;
    final SaleProductSplitConfirmDialogFragment target;

    SplitConfirmCountFocusListener(SaleProductSplitConfirmDialogFragment_ViewBinding binding, SaleProductSplitConfirmDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        target.onFocusedChanged(view, hasFocus);
    }
}
