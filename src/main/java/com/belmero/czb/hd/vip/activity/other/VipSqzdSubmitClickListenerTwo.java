/*
 * Click listener that hands each debounced click to VipSqzdSubmitActivity.onViewClicked, which
 * tells controls apart by the view passed in.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSqzdSubmitClickListenerTwo extends DebouncingOnClickListener {
  final VipSqzdSubmitActivity activity;
  final VipSqzdSubmitActivity_ViewBinding binding;

  VipSqzdSubmitClickListenerTwo(VipSqzdSubmitActivity_ViewBinding binding, VipSqzdSubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class calls this only for clicks it lets through.
    this.activity.onViewClicked(view);
  }
}
