/*
 * Relays each edit of the submit screen's money field to SaleGdSubmitActivity.onMlMoneyEtChanged.
 * Only afterTextChanged acts, so the handler receives the completed text once per change.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to SaleGdSubmitActivity once it has changed.
 */
class SaleGdSubmitMlMoneyTextWatcher implements TextWatcher {
    final SaleGdSubmitActivity_ViewBinding binding;
    final SaleGdSubmitActivity target;

    SaleGdSubmitMlMoneyTextWatcher(SaleGdSubmitActivity_ViewBinding binding, SaleGdSubmitActivity target) {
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
        // This runs on programmatic setText as well as on typing. If the handler writes back into
        // this Editable, it re-enters this method.
        target.onMlMoneyEtChanged(s);
    }
}
