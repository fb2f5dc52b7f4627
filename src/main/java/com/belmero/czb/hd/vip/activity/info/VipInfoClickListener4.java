/*
 * Forwards debounced clicks on a bound view to VipActivity.onViewClicked, passing the clicked view
 * so the activity can branch on its id.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipInfoClickListener4 extends DebouncingOnClickListener {
  final VipActivity_ViewBinding binding;

  final VipActivity target;

  VipInfoClickListener4(VipActivity_ViewBinding binding, VipActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
