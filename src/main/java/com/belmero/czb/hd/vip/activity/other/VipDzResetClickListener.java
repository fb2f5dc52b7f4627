/*
 * Passes each debounced tap straight to VipDzActivity.onViewClicked with the tapped view.
 * ButterKnife's base class blocks further taps until its re-enable post runs on the main thread.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipDzResetClickListener extends DebouncingOnClickListener {
  private VipDzActivity_ViewBinding viewBinding;

  private VipDzActivity activity;

  VipDzResetClickListener (VipDzActivity_ViewBinding viewBinding, VipDzActivity activity) {
    super();
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
