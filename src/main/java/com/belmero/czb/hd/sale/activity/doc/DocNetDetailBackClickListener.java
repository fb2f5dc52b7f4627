/*
 * Delivers clicks on a SaleDocNetDetailActivity view to the activity's onClick, with the tapped
 * View passed through.
 */
package com.belmero.czb.hd.sale.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onClick, which picks the action by view id.
 */
class DocNetDetailBackClickListener extends DebouncingOnClickListener {
    final SaleDocNetDetailActivity_ViewBinding viewBinding;
    final SaleDocNetDetailActivity target;

    DocNetDetailBackClickListener(SaleDocNetDetailActivity_ViewBinding viewBinding, SaleDocNetDetailActivity target) {
        this.viewBinding = viewBinding;
        this.target = target;
    }

    /**
     * Runs only while the base class's shared enabled flag is set; each click clears it and a
     * posted callback restores it.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
