/*
 * Calls VipJSSaleDocNetActivity's no-argument onViewClicked on each debounced tap, so the tapped
 * view never reaches the activity. A rapid repeat tap, on this or any other ButterKnife listener,
 * is ignored until re-enabling.
 */
package com.belmero.czb.hd.vip.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipJSSaleDocNetClickListener extends DebouncingOnClickListener {
  private VipJSSaleDocNetActivity_ViewBinding viewBinding;

  private VipJSSaleDocNetActivity activity;

  VipJSSaleDocNetClickListener (VipJSSaleDocNetActivity_ViewBinding viewBinding, VipJSSaleDocNetActivity activity) {
    super();
    this.viewBinding = viewBinding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
