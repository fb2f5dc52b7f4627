/*
 * Passes every finished edit of its field to the return activity along with the Editable;
 * beforeTextChanged and onTextChanged here are empty, so no work happens while a change is still
 * in progress.
 */
package com.belmero.czb.hd.supply.activity.out;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyReturnActivity_ViewBinding adds; each change of the text goes to
 * SupplyReturnActivity.onTextChanged.
 */
class SupplyReturnTextWatcher implements TextWatcher {
    final SupplyReturnActivity_ViewBinding binding;
    final SupplyReturnActivity target;

    SupplyReturnTextWatcher(SupplyReturnActivity_ViewBinding binding, SupplyReturnActivity target) {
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
        // This calls the activity's one-argument method, not the TextWatcher callback of the same
        // name.
        target.onTextChanged(editable);
    }
}
