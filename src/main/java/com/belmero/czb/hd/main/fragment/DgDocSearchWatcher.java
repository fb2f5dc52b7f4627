/*
 * Connects the search field of DgDocFragment to the fragment's search handler. Only
 * afterTextChanged acts; the other two TextWatcher hooks are empty.
 */
package com.belmero.czb.hd.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the search field to DgDocFragment.onSearchEtTextChanged once it has changed.
 */
class DgDocSearchWatcher implements TextWatcher {

    final DgDocFragment_ViewBinding binding;
    final DgDocFragment fragment;

    DgDocSearchWatcher(DgDocFragment_ViewBinding binding, DgDocFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable passed on is the live field content after the edit, so the fragment sees
        // the complete current query, including an empty one.
        fragment.onSearchEtTextChanged(s);
    }
}
