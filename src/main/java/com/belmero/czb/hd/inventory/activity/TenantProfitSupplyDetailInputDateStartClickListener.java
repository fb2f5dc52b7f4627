/*
 * Debounced click forwarding for TenantProfitSupplyDetailActivtiy: each click that
 * DebouncingOnClickListener lets through is passed to the activity's onViewClicked with the
 * clicked view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TenantProfitSupplyDetailInputDateStartClickListener extends DebouncingOnClickListener {
  final TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding;

  final TenantProfitSupplyDetailActivtiy activity;

  TenantProfitSupplyDetailInputDateStartClickListener(
      TenantProfitSupplyDetailActivtiy_ViewBinding viewBinding,
      TenantProfitSupplyDetailActivtiy activity) {
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The end-date, Action and Back listeners share this handler, so the passed view is what
    // separates the two date fields.
    activity.onViewClicked(view);
  }
}
