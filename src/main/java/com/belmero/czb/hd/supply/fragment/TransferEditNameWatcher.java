/*
 * Forwards name edits to the edit dialog fragment. beforeTextChanged and onTextChanged stay empty,
 * so the fragment is called once per edit, after the text has changed.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that TransferEditDialogFragment_ViewBinding adds; each change of the text goes to
 * TransferEditDialogFragment.onNameTextChanged.
 */
class TransferEditNameWatcher implements TextWatcher {
    final TransferEditDialogFragment_ViewBinding binding;
    final TransferEditDialogFragment target;

    TransferEditNameWatcher(TransferEditDialogFragment_ViewBinding binding, TransferEditDialogFragment target) {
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
        // The live Editable goes through as is, not a copied string, so the fragment reads the
        // field's current contents.
        target.onNameTextChanged(editable);
    }
}
