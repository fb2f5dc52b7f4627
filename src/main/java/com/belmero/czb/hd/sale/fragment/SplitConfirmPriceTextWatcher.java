/*
 * Forwards each finished edit of its view to afterPriceChanged, not the afterTextChanged that
 * SplitConfirmCountTextWatcher uses, so each field has its own handler and neither handler needs
 * to check which view changed.
 */
package com.belmero.czb.hd.sale.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to SaleProductSplitConfirmDialogFragment once it has changed.
 */
class SplitConfirmPriceTextWatcher implements TextWatcher {
    final SaleProductSplitConfirmDialogFragment_ViewBinding binding;
    final SaleProductSplitConfirmDialogFragment target;

    SplitConfirmPriceTextWatcher(SaleProductSplitConfirmDialogFragment_ViewBinding binding, SaleProductSplitConfirmDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Empty, along with onTextChanged, so the fragment sees only the finished text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If afterPriceChanged edits s, Android calls this watcher again.
        target.afterPriceChanged(s);
    }
}
