/*
 * Forwards a click from a view bound by TenantProfitSaleDetailActivtiy_ViewBinding to the
 * activity's onViewClicked, the same method the First to Fourth listeners call.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitSaleDetailFifthClickListener extends DebouncingOnClickListener {
  final TenantProfitSaleDetailActivtiy_ViewBinding viewBinding;

  final TenantProfitSaleDetailActivtiy activity;

  TenantProfitSaleDetailFifthClickListener(
      TenantProfitSaleDetailActivtiy_ViewBinding viewBinding, TenantProfitSaleDetailActivtiy activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks that DebouncingOnClickListener lets through; the clicked view is passed
    // on unchanged.
    activity.onViewClicked(view);
  }
}
