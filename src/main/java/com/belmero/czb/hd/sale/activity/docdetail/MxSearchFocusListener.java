/*
 * Forwards focus changes to SalePhMxActivity.onSearchEtFocusChanged, passing only the focus flag;
 * the view argument and the stored binding are not passed on.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

/**
 * Focus change listener for the search EditText of SalePhMxActivity
 */
class MxSearchFocusListener implements View.OnFocusChangeListener {
    final SalePhMxActivity_ViewBinding binding;
    final SalePhMxActivity activity;

    MxSearchFocusListener(SalePhMxActivity_ViewBinding binding, SalePhMxActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
