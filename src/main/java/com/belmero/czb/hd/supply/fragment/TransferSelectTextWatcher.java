/*
 * Forwards search-field edits to the select dialog fragment. Only afterTextChanged acts, so each
 * edit yields one call, made after the text has changed.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that TransferSelectDialogFragment_ViewBinding adds; each change of the text goes to
 * TransferSelectDialogFragment.onSearchEtTextChanged.
 */
class TransferSelectTextWatcher implements TextWatcher {
    final TransferSelectDialogFragment_ViewBinding binding;
    final TransferSelectDialogFragment target;

    TransferSelectTextWatcher(TransferSelectDialogFragment_ViewBinding binding, TransferSelectDialogFragment target) {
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
        // Nothing here delays or batches calls, so every edit reaches onSearchEtTextChanged at
        // once, carrying the live Editable.
        target.onSearchEtTextChanged(editable);
    }
}
