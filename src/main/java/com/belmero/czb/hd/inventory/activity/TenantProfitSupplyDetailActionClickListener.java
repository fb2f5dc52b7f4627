/*
 * Debounced click handling for TenantProfitSupplyDetailActivtiy: each click that
 * DebouncingOnClickListener lets through goes to the activity's onViewClicked along with the
 * clicked view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitSupplyDetailActionClickListener extends DebouncingOnClickListener {
  final TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding;

  final TenantProfitSupplyDetailActivtiy activity;

  TenantProfitSupplyDetailActionClickListener(
      TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding,
      TenantProfitSupplyDetailActivtiy activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The Back and both date listeners call this same method, so only the passed view tells the
    // clicks apart.
    activity.onViewClicked(view);
  }
}
