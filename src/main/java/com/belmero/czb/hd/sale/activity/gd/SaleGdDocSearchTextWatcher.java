/*
 * Relays each edit of the document search field to SaleGdDocActivity.onSearchEtTextChanged. The
 * before and during callbacks stay empty, so the handler only ever sees the finished text.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to SaleGdDocActivity once it has changed.
 */
class SaleGdDocSearchTextWatcher implements TextWatcher {
    final SaleGdDocActivity_ViewBinding binding;
    final SaleGdDocActivity target;

    SaleGdDocSearchTextWatcher(SaleGdDocActivity_ViewBinding binding, SaleGdDocActivity target) {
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
    public void afterTextChanged(Editable s) {
        // The Editable is the field's live buffer. If the handler changes it, this watcher fires
        // again, so any such change must settle on a value that needs no further edit.
        target.onSearchEtTextChanged(s);
    }
}
