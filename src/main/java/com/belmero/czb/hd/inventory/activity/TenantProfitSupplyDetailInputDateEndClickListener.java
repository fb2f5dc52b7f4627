/*
 * Debounced click forwarding for TenantProfitSupplyDetailActivtiy: each click that
 * DebouncingOnClickListener accepts is handed to the activity's onViewClicked with the clicked
 * view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitSupplyDetailInputDateEndClickListener extends DebouncingOnClickListener {
  final TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding;

  final TenantProfitSupplyDetailActivtiy activity;

  TenantProfitSupplyDetailInputDateEndClickListener(
      TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding,
      TenantProfitSupplyDetailActivtiy activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The start-date, Action and Back listeners call this same method, so onViewClicked must tell
    // them apart by view.
    activity.onViewClicked(view);
  }
}
