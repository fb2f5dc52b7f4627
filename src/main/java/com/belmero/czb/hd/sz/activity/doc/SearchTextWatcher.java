package com.belmero.czb.hd.sz.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the edited search text on once it has changed; the activity waits 500 ms before reloading.
 */
class SearchTextWatcher implements TextWatcher {
    final SzDocNetActivity_ViewBinding binding;
    final SzDocNetActivity activity;

    SearchTextWatcher(SzDocNetActivity_ViewBinding binding, SzDocNetActivity activity) {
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
        activity.onSearchEtTextChanged(s);
    }
}
