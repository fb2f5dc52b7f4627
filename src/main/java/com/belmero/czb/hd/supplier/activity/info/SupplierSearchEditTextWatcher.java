/*
 * Bridges the supplier search box's TextWatcher callbacks to SupplierActivity. Only the
 * after-change callback does any work, and it passes the text on to the activity.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplierActivity_ViewBinding adds; each change of the text goes to
 * SupplierActivity.onSearchEtTextChanged.
 */
class SupplierSearchEditTextWatcher implements TextWatcher {
    final SupplierActivity_ViewBinding binding;
    final SupplierActivity target;

    SupplierSearchEditTextWatcher(SupplierActivity_ViewBinding binding, SupplierActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Left empty, so the activity never sees text halfway through an edit.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Handed over as is, with no trimming or empty check, so clearing the box also reaches
        // onSearchEtTextChanged.
        target.onSearchEtTextChanged(editable);
    }
}
