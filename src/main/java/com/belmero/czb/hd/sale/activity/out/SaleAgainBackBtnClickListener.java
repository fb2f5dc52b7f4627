/*
 * Forwards a click on the view it is attached to, once ButterKnife's debounce lets it through, to
 * the activity's shared onViewClicked handler.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAgainBackBtnClickListener extends DebouncingOnClickListener {

    final SaleAgainActivity_ViewBinding binding;
    final SaleAgainActivity activity;

    SaleAgainBackBtnClickListener(SaleAgainActivity_ViewBinding binding, SaleAgainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed through unchanged, as the only input the shared handler gets.
        activity.onViewClicked(view);
    }
}
