/*
 * Links the search field of SupplierSelectedActivity to its onSearchEtTextChanged handler through
 * TextWatcher. Of the three callbacks, only afterTextChanged forwards anything.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplierSelectedActivity_ViewBinding adds; each change of the text goes to
 * SupplierSelectedActivity.onSearchEtTextChanged.
 */
class SupplierSelectedTextWatcher implements TextWatcher {
    final SupplierSelectedActivity_ViewBinding binding;
    final SupplierSelectedActivity target;

    SupplierSelectedTextWatcher(SupplierSelectedActivity_ViewBinding binding, SupplierSelectedActivity target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * This callback and onTextChanged stay empty; the activity sees only the finished text.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit triggers one call with the current Editable, including one that empties the
        // field, so any filtering of blank input is left to the activity.
        target.onSearchEtTextChanged(editable);
    }
}
