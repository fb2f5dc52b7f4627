/*
 * Forwards each debounced tap to VipShlsActivity.onViewClicked with the tapped view. The
 * ButterKnife base drops repeat taps until its shared enabled flag is reset on the main thread.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipShlsZdlsClickListener extends DebouncingOnClickListener {
  private VipShlsActivity_ViewBinding viewBinding;

  private VipShlsActivity activity;

  VipShlsZdlsClickListener (VipShlsActivity_ViewBinding viewBinding, VipShlsActivity activity) {
    super();
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
