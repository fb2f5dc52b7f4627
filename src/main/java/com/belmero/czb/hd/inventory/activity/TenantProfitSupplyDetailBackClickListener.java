/*
 * Debounced click forwarding for TenantProfitSupplyDetailActivtiy: each click that
 * DebouncingOnClickListener accepts reaches the activity's onViewClicked with the view that was
 * clicked.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitSupplyDetailBackClickListener extends DebouncingOnClickListener {
  final TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding;

  final TenantProfitSupplyDetailActivtiy activity;

  TenantProfitSupplyDetailBackClickListener(
      TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding,
      TenantProfitSupplyDetailActivtiy activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This is the same handler the Action and both date listeners use; the view argument is the
    // only difference.
    activity.onViewClicked(view);
  }
}
