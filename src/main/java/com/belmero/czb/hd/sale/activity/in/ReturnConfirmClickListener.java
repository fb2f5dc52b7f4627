/*
 * Forwards clicks on R.id.btn_confirm, as wired by SaleReturnActivity_ViewBinding, to
 * activity.onViewClicked; DebouncingOnClickListener drops a second tap that arrives before it
 * re-enables.
 */
package com.belmero.czb.hd.sale.activity.in;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnConfirmClickListener extends DebouncingOnClickListener {

    final SaleReturnActivity_ViewBinding binding;
    final SaleReturnActivity activity;

    ReturnConfirmClickListener(SaleReturnActivity_ViewBinding binding, SaleReturnActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
