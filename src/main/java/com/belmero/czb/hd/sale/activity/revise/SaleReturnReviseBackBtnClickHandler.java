/*
 * Sends each debounced click to SaleReturnReviseActivity.onViewClicked, passing the clicked view
 * so that one activity method can serve several controls.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleReturnReviseBackBtnClickHandler extends DebouncingOnClickListener {

    final SaleReturnReviseActivity_ViewBinding binding;
    final SaleReturnReviseActivity activity;

    SaleReturnReviseBackBtnClickHandler(SaleReturnReviseActivity_ViewBinding binding, SaleReturnReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debounce drops taps that land before the next main-thread frame.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
