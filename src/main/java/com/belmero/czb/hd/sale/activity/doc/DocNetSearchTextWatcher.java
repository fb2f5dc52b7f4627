/*
 * Feeds a SaleDocNetActivity text field's text after each edit into onSearchEtTextChanged; the two
 * earlier callbacks do nothing.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes the text, once changed, to onSearchEtTextChanged (bound to AFTER_TEXT_CHANGED).
 */
class DocNetSearchTextWatcher implements TextWatcher {
    final SaleDocNetActivity_ViewBinding viewBinding;
    final SaleDocNetActivity target;

    DocNetSearchTextWatcher(SaleDocNetActivity_ViewBinding viewBinding, SaleDocNetActivity target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after the Editable is updated, so the handler sees the finished text; changing s inside
     * it would call this watcher again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        target.onSearchEtTextChanged(s);
    }
}
