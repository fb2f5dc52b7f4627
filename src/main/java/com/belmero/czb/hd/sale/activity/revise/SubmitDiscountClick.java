/*
 * Sends taps on R.id.tv_discount to SaleReviseSubmitActivity.onClicked together with the clicked
 * view, debounced by ButterKnife's DebouncingOnClickListener to ignore rapid repeats.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitDiscountClick extends DebouncingOnClickListener {
    final SaleReviseSubmitActivity_ViewBinding binding;
    final SaleReviseSubmitActivity target;

    SubmitDiscountClick(SaleReviseSubmitActivity_ViewBinding viewBinding, SaleReviseSubmitActivity saleReviseSubmitActivity) {
        this.binding = viewBinding;
        this.target = saleReviseSubmitActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicked(view);
    }
}
