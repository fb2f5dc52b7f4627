/*
 * One of five debounced listeners that all call SaleOverviewActivity.onViewClicked, passing the
 * clicked view so the one handler receives which source was tapped.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleOverviewThirdClickListener extends DebouncingOnClickListener {
  final SaleOverviewActivity_ViewBinding binding;
  final SaleOverviewActivity activity;


  SaleOverviewThirdClickListener(SaleOverviewActivity_ViewBinding binding, SaleOverviewActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
