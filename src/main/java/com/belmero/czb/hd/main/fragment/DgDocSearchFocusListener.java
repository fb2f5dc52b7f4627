/*
 * Passes each change in the search box's focus state to DgDocFragment.onSearchEtFocusChanged,
 * which toggles load-more and so the search delay.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

class DgDocSearchFocusListener implements View.OnFocusChangeListener {

    final DgDocFragment_ViewBinding binding;
    final DgDocFragment fragment;

    DgDocSearchFocusListener(DgDocFragment_ViewBinding binding, DgDocFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        fragment.onSearchEtFocusChanged(hasFocus);
    }
}
