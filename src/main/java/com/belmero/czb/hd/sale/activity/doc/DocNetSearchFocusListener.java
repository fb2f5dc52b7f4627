/*
 * Reports each focus gain or loss of a SaleDocNetActivity view to onSearchEtFocusChanged, passing
 * only the boolean.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.view.View;

/**
 * Relays focus changes of the search box to onSearchEtFocusChanged.
 */
class DocNetSearchFocusListener implements View.OnFocusChangeListener {
    final SaleDocNetActivity_ViewBinding viewBinding;
    final SaleDocNetActivity target;

    DocNetSearchFocusListener(SaleDocNetActivity_ViewBinding viewBinding, SaleDocNetActivity target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    /**
     * Fires on both gaining and losing focus; the View argument is dropped, so the handler cannot
     * tell which view changed.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        target.onSearchEtFocusChanged(hasFocus);
    }
}
