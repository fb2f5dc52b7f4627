/*
 * Forwards each focus change of the view it is set on to the fragment's onSearchEtFocusChanged. It
 * passes true when focus is gained and false when it is lost, and drops the view argument.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

class SzTypeSearchFocusListener implements View.OnFocusChangeListener {

    final SzTypeSelectDialogFragment_ViewBinding binding;
    final SzTypeSelectDialogFragment fragment;

    SzTypeSearchFocusListener(SzTypeSelectDialogFragment_ViewBinding binding, SzTypeSelectDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        fragment.onSearchEtFocusChanged(b);
    }
}
