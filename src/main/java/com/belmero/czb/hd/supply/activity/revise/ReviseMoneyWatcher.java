/*
 * Passes each completed edit of a money field to the revise submit screen; the before and
 * on-change callbacks stay empty, so only the final text is reported.
 */
package com.belmero.czb.hd.supply.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyReviseSubmitActivity_ViewBinding adds; each change of the text goes to
 * SupplyReviseSubmitActivity.onMlMoneyEtChanged.
 */
class ReviseMoneyWatcher implements TextWatcher {
    final SupplyReviseSubmitActivity_ViewBinding binding;
    final SupplyReviseSubmitActivity target;

    ReviseMoneyWatcher(SupplyReviseSubmitActivity_ViewBinding binding, SupplyReviseSubmitActivity target) {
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
        // An edit the handler makes to this Editable re-enters here, because the watcher is still
        // attached.
        target.onMlMoneyEtChanged(editable);
    }
}
