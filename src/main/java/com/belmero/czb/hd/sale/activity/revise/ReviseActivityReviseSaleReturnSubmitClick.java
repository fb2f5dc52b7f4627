/*
 * Forwards clicks on R.id.btn_revise_sale_return_submit to SaleReviseActivity.onViewClicked with
 * the clicked view, and relies on DebouncingOnClickListener to ignore rapid repeat submissions.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReviseActivityReviseSaleReturnSubmitClick extends DebouncingOnClickListener {
    final SaleReviseActivity_ViewBinding binding;
    final SaleReviseActivity target;

    ReviseActivityReviseSaleReturnSubmitClick(SaleReviseActivity_ViewBinding viewBinding, SaleReviseActivity saleReviseActivity) {
        this.binding = viewBinding;
        this.target = saleReviseActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
