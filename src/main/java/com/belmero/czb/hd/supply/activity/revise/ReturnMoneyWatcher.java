/*
 * Relays finished edits of one money field to the submit screen; only afterTextChanged acts,
 * passing the live Editable as it stands after each change.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyReturnReviseSubmitActivity_ViewBinding adds; each change of the text
 * goes to SupplyReturnReviseSubmitActivity.onMlMoneyEtChanged.
 */
class ReturnMoneyWatcher implements TextWatcher {
    final SupplyReturnReviseSubmitActivity_ViewBinding binding;
    final SupplyReturnReviseSubmitActivity target;

    ReturnMoneyWatcher(SupplyReturnReviseSubmitActivity_ViewBinding binding, SupplyReturnReviseSubmitActivity target) {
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
        // If the handler edits this Editable, this method runs again for that edit, since the
        // watcher stays attached.
        target.onMlMoneyEtChanged(editable);
    }
}
