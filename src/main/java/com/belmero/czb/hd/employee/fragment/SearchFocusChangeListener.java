/*
 * Passes every focus change of its view to
 * EmployeeWeChatSelectedDialogFragment.onSearchEtFocusChanged. Only the hasFocus flag is
 * forwarded; the view argument and the stored binding are not passed on.
 */
package com.belmero.czb.hd.employee.fragment;

import android.view.View;

class SearchFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final EmployeeWeChatSelectedDialogFragment_ViewBinding binding;
    final EmployeeWeChatSelectedDialogFragment fragment;

    SearchFocusChangeListener(EmployeeWeChatSelectedDialogFragment_ViewBinding binding, EmployeeWeChatSelectedDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.fragment.onSearchEtFocusChanged(hasFocus);
    }
}
