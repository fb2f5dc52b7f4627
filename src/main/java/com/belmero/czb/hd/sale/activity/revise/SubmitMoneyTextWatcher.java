/*
 * Relays text edits to SaleReviseSubmitActivity. Only afterTextChanged acts: it hands the finished
 * Editable to onMlMoneyEtChanged, and the other two callbacks are empty.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the text, once changed, to onMlMoneyEtChanged (bound to AFTER_TEXT_CHANGED).
 */
class SubmitMoneyTextWatcher implements TextWatcher {
    final SaleReviseSubmitActivity_ViewBinding viewBinding;
    final SaleReviseSubmitActivity target;

    SubmitMoneyTextWatcher(SaleReviseSubmitActivity_ViewBinding viewBinding, SaleReviseSubmitActivity target) {
        this.viewBinding = viewBinding;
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
        // s is the live Editable. If onMlMoneyEtChanged edits it, Android calls afterTextChanged
        // again with the new text.
        target.onMlMoneyEtChanged(s);
    }
}
