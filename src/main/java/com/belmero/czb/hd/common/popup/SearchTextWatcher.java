package com.belmero.czb.hd.common.popup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each change of the search field's text to the popup's search listener.
 */
class SearchTextWatcher implements TextWatcher {

    final ProductSearchPopup popup;

    SearchTextWatcher(ProductSearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (popup.searchListener != null) popup.searchListener.onSearch(s.toString());
    }
}
