/*
 * Click listener that forwards a debounced click on a bound view to VipSqzdActivity.onViewClicked,
 * passing the clicked view along.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSqzdClickListenerOne extends DebouncingOnClickListener {
  final VipSqzdActivity activity;
  final VipSqzdActivity_ViewBinding binding;

  VipSqzdClickListenerOne(VipSqzdActivity_ViewBinding binding, VipSqzdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class calls this only for clicks it lets through.
    this.activity.onViewClicked(view);
  }
}
