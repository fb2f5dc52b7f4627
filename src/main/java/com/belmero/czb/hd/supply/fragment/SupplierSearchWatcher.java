/*
 * Feeds the supplier search box's text to the dialog fragment after each edit; the other two
 * callbacks are left empty, so the fragment only sees the finished text.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that BasketSupplierSelectDialogFragment_ViewBinding adds; each change of the text
 * goes to BasketSupplierSelectDialogFragment.onSearchEtTextChanged.
 */
class SupplierSearchWatcher implements TextWatcher {
    final BasketSupplierSelectDialogFragment_ViewBinding binding;
    final BasketSupplierSelectDialogFragment target;

    SupplierSearchWatcher(BasketSupplierSelectDialogFragment_ViewBinding binding, BasketSupplierSelectDialogFragment target) {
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
        // Fires on every edit, deletions included, so clearing the box still reaches the handler.
        target.onSearchEtTextChanged(editable);
    }
}
