/*
 * Forwards name edits to the add dialog fragment. Of the three TextWatcher callbacks only
 * afterTextChanged acts, so the fragment sees the text once each change has been applied.
 */
package com.belmero.czb.hd.supply.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that TransferAddDialogFragment_ViewBinding adds; each change of the text goes to
 * TransferAddDialogFragment.onNameTextChanged.
 */
class TransferAddNameWatcher implements TextWatcher {
    final TransferAddDialogFragment_ViewBinding binding;
    final TransferAddDialogFragment target;

    TransferAddNameWatcher(TransferAddDialogFragment_ViewBinding binding, TransferAddDialogFragment target) {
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
        // The live Editable is passed rather than its string, so the fragment reads the field's
        // current contents.
        target.onNameTextChanged(editable);
    }
}
