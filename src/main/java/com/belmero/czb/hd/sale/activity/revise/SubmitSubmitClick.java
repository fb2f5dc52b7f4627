/*
 * Sends clicks on R.id.btnSubmit to SaleReviseSubmitActivity.onClicked with the clicked view;
 * DebouncingOnClickListener ignores rapid repeat clicks on the submit button.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSubmitClick extends DebouncingOnClickListener {
    final SaleReviseSubmitActivity_ViewBinding binding;
    final SaleReviseSubmitActivity target;

    SubmitSubmitClick(SaleReviseSubmitActivity_ViewBinding viewBinding, SaleReviseSubmitActivity saleReviseSubmitActivity) {
        this.binding = viewBinding;
        this.target = saleReviseSubmitActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicked(view);
    }
}
