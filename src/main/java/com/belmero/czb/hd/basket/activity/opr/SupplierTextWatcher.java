/*
 * Forwards each completed edit of a SupplyBasketActivity text field to the same
 * activity.onTextChanged that PayModeTextWatcher calls, so the call alone does not say which field
 * changed.
 */
package com.belmero.czb.hd.basket.activity.opr;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches SupplyBasketActivity's supplier field: a finished change goes to onTextChanged.
 */
class SupplierTextWatcher implements TextWatcher {
    /**
     * Stored by the constructor but never read in this class.
     */
    final SupplyBasketActivity_ViewBinding binding;
    final SupplyBasketActivity activity;

    SupplierTextWatcher(SupplyBasketActivity_ViewBinding binding, SupplyBasketActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onTextChanged(s);
    }
}
