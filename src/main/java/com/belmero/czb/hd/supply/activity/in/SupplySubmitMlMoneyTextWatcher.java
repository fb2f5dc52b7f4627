/*
 * Relays a money field's completed edits to the submit activity: afterTextChanged passes the
 * field's Editable to onMlMoneyEtChanged, and the other two TextWatcher callbacks are left empty.
 */
package com.belmero.czb.hd.supply.activity.in;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplySubmitActivity_ViewBinding adds; each change of the text goes to
 * SupplySubmitActivity.onMlMoneyEtChanged.
 */
class SupplySubmitMlMoneyTextWatcher implements TextWatcher {
    final SupplySubmitActivity_ViewBinding binding;
    final SupplySubmitActivity target;

    SupplySubmitMlMoneyTextWatcher(SupplySubmitActivity_ViewBinding binding, SupplySubmitActivity target) {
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
        // Edits the activity makes to this Editable fire the watcher again before this call
        // returns.
        target.onMlMoneyEtChanged(editable);
    }
}
