/*
 * Forwards each finished edit of a SupplyFragment text field to the fragment; of the three
 * TextWatcher callbacks, only afterTextChanged acts.
 */
package com.belmero.czb.hd.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplyFragment_ViewBinding adds; each change of the text goes to
 * SupplyFragment.onTextChanged.
 */
class SupplyTextWatcher implements TextWatcher {
    final SupplyFragment_ViewBinding binding;
    final SupplyFragment target;

    SupplyTextWatcher(SupplyFragment_ViewBinding binding, SupplyFragment target) {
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
        // The live Editable is passed; editing it there re-enters this watcher, so the fragment
        // must guard against recursion.
        target.onTextChanged(editable);
    }
}
