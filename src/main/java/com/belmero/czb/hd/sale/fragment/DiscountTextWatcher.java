/*
 * Forwards only the last of the three TextWatcher callbacks to the fragment's afterTextChanged, so
 * the fragment acts once per edit on the field's full current text.
 */
package com.belmero.czb.hd.sale.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to DiscountDialogFragment once it has changed.
 */
class DiscountTextWatcher implements TextWatcher {
    final DiscountDialogFragment_ViewBinding binding;
    final DiscountDialogFragment target;

    DiscountTextWatcher(DiscountDialogFragment_ViewBinding binding, DiscountDialogFragment target) {
        this.binding = binding;
        this.target = target;
    }

    /**
     * Left empty, along with onTextChanged, so the fragment is not called before the edit has
     * finished.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is the field's live content, so if the fragment changes it, Android calls
        // this watcher again.
        target.afterTextChanged(s);
    }
}
