/*
 * Passes each change in the search box's focus state straight to
 * SaleDocFragment.onSearchEtFocusChanged as a boolean.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

class SaleDocSearchFocusListener implements View.OnFocusChangeListener {

    final SaleDocFragment_ViewBinding binding;
    final SaleDocFragment fragment;

    SaleDocSearchFocusListener(SaleDocFragment_ViewBinding binding, SaleDocFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.onSearchEtFocusChanged(hasFocus);
    }
}
