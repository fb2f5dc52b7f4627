/*
 * Routes taps on the R.id.et_name field to SaleReviseActivity.onViewClicked with the tapped view,
 * debounced by ButterKnife's DebouncingOnClickListener against rapid repeats.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviseActivityNameClick extends DebouncingOnClickListener {
    final SaleReviseActivity_ViewBinding binding;
    final SaleReviseActivity target;

    ReviseActivityNameClick(SaleReviseActivity_ViewBinding viewBinding, SaleReviseActivity saleReviseActivity) {
        this.binding = viewBinding;
        this.target = saleReviseActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
