/*
 * Passes each focus change of the view it is set on to SzDocNetActivity.onSearchEtFocusChanged,
 * forwarding only the hasFocus flag. The view binding installs it on searchInput.
 */
package com.belmero.czb.hd.sz.activity.doc;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final SzDocNetActivity_ViewBinding binding;
    final SzDocNetActivity activity;

    SearchFocusListener(SzDocNetActivity_ViewBinding binding, SzDocNetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
