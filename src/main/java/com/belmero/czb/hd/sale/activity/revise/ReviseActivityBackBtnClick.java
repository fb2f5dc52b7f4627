/*
 * Sends clicks on R.id.back_btn to SaleReviseActivity.onViewClicked, passing the clicked view,
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviseActivityBackBtnClick extends DebouncingOnClickListener {
    final SaleReviseActivity_ViewBinding binding;
    final SaleReviseActivity target;

    ReviseActivityBackBtnClick(SaleReviseActivity_ViewBinding viewBinding, SaleReviseActivity saleReviseActivity) {
        this.binding = viewBinding;
        this.target = saleReviseActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
