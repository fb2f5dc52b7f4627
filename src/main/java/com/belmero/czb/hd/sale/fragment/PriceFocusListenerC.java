/*
 * Focus listener for the price dialog's binding that passes the view and its hasFocus flag to
 * SaleProductPriceDialogFragment.onFocusedChanged on every focus change.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

class PriceFocusListenerC implements View.OnFocusChangeListener {
    final SaleProductPriceDialogFragment_ViewBinding binding;
    final SaleProductPriceDialogFragment fragment;

    PriceFocusListenerC(SaleProductPriceDialogFragment_ViewBinding binding, SaleProductPriceDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onFocusedChanged(view, hasFocus);
    }
}
