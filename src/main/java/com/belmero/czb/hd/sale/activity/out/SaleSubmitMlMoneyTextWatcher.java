/*
 * Forwards each finished edit to SaleSubmitActivity.onMlMoneyEtChanged. The other two callbacks
 * are empty, so the activity gets one call per change with the whole text.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to SaleSubmitActivity once it has changed.
 */
class SaleSubmitMlMoneyTextWatcher implements TextWatcher {
    final SaleSubmitActivity_ViewBinding binding;
    final SaleSubmitActivity target;

    SaleSubmitMlMoneyTextWatcher(SaleSubmitActivity_ViewBinding binding, SaleSubmitActivity target) {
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
    public void afterTextChanged(Editable s) {
        // Changing s inside the handler calls this method again, so the handler must avoid endless
        // rewrites.
        target.onMlMoneyEtChanged(s);
    }
}
