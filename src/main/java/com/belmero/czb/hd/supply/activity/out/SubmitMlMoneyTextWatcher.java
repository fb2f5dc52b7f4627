/*
 * Relays a money field's completed edits to the return submit activity: only afterTextChanged
 * acts, calling onMlMoneyEtChanged with the field's Editable, so the handler runs after each
 * change has been applied.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyReturnSubmitActivity_ViewBinding adds; each change of the text goes to
 * SupplyReturnSubmitActivity.onMlMoneyEtChanged.
 */
class SubmitMlMoneyTextWatcher implements TextWatcher {
    final SupplyReturnSubmitActivity_ViewBinding binding;
    final SupplyReturnSubmitActivity target;

    SubmitMlMoneyTextWatcher(SupplyReturnSubmitActivity_ViewBinding binding, SupplyReturnSubmitActivity target) {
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
        // Rewriting this Editable inside the handler triggers this callback again before it
        // returns.
        target.onMlMoneyEtChanged(editable);
    }
}
