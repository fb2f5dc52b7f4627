/*
 * Delivers clicks on a SaleDocNetActivity view, unchanged, to the activity's onViewClicked
 * handler.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onViewClicked, which picks the action by view id.
 */
class DocNetBottomButtonClickListener extends DebouncingOnClickListener {
    final SaleDocNetActivity_ViewBinding viewBinding;
    final SaleDocNetActivity target;

    DocNetBottomButtonClickListener(SaleDocNetActivity_ViewBinding viewBinding, SaleDocNetActivity target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    /**
     * The debounce in the base class is shared by every debouncing listener, so a click elsewhere
     * can briefly block this one.
     */
    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
