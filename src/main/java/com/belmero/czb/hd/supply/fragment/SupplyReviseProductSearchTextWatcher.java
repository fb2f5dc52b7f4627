/*
 * Forwards the product search box's text to the revise product dialog after each edit;
 * beforeTextChanged and onTextChanged do nothing, so only the settled text is passed on.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyReviseProductDialogFragment_ViewBinding adds; each change of the text
 * goes to SupplyReviseProductDialogFragment.onSearchEtTextChanged.
 */
class SupplyReviseProductSearchTextWatcher implements TextWatcher {
    final SupplyReviseProductDialogFragment_ViewBinding binding;
    final SupplyReviseProductDialogFragment target;

    SupplyReviseProductSearchTextWatcher(SupplyReviseProductDialogFragment_ViewBinding binding, SupplyReviseProductDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is the field's own text, so deleting every character still calls the
        // handler, with empty content.
        target.onSearchEtTextChanged(editable);
    }
}
