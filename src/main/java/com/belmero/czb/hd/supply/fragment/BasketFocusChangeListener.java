/*
 * Passes each focus change of the search field to onSearchEtFocusChanged, which turns load-more
 * off while the field has focus and back on when it loses focus.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

class BasketFocusChangeListener implements View.OnFocusChangeListener {
    final BasketSupplierSelectDialogFragment_ViewBinding binding;

    final BasketSupplierSelectDialogFragment fragment;

    BasketFocusChangeListener(BasketSupplierSelectDialogFragment_ViewBinding viewBinding, BasketSupplierSelectDialogFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onSearchEtFocusChanged(hasFocus);
    }
}
