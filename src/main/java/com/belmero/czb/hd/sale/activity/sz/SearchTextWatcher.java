/*
 * Relays text edits to SaleSzDocNetActivity. Only afterTextChanged acts: it passes the finished
 * Editable to onSearchEtTextChanged, and the other two callbacks do nothing.
 */
package com.belmero.czb.hd.sale.activity.sz;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the text, once changed, to onSearchEtTextChanged (bound to AFTER_TEXT_CHANGED).
 */
class SearchTextWatcher implements TextWatcher {
    final SaleSzDocNetActivity_ViewBinding viewBinding;
    final SaleSzDocNetActivity target;

    SearchTextWatcher(SaleSzDocNetActivity_ViewBinding viewBinding, SaleSzDocNetActivity target) {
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
        // Runs once per edit, after the text has settled. An edit made to s inside
        // onSearchEtTextChanged calls this again.
        target.onSearchEtTextChanged(s);
    }
}
