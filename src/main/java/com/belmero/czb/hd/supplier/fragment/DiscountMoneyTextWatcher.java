/*
 * Forwards the discount field's finished edits to the dialog fragment; only afterTextChanged acts,
 * while beforeTextChanged and onTextChanged are left empty, so the fragment sees the text once
 * each change is complete.
 */
package com.belmero.czb.hd.supplier.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that SupplierSqzdSubmitDialogFragment_ViewBinding adds; each change of the text
 * goes to SupplierSqzdSubmitDialogFragment.afterDiscountChanged.
 */
class DiscountMoneyTextWatcher implements TextWatcher {
    final SupplierSqzdSubmitDialogFragment_ViewBinding binding;
    final SupplierSqzdSubmitDialogFragment target;

    DiscountMoneyTextWatcher(SupplierSqzdSubmitDialogFragment_ViewBinding binding, SupplierSqzdSubmitDialogFragment target) {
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
        // The live Editable is passed, so an edit the fragment makes to it runs this callback
        // again.
        target.afterDiscountChanged(editable);
    }
}
