/*
 * Forwards focus changes of the search field to SupplierActivity.onSearchEtFocusChanged, passing
 * only the hasFocus flag; the view argument itself is not used.
 */
package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

 class SupplierSearchEditTextFocusChangeListener implements View.OnFocusChangeListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierSearchEditTextFocusChangeListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
