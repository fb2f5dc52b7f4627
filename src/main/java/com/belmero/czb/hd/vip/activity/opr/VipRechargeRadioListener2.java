/*
 * Forwards debounced clicks to VipRechargeActivity.onRadioClicked with the clicked view; the
 * ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipRechargeRadioListener2 extends DebouncingOnClickListener {
  final VipRechargeActivity_ViewBinding binding;

  final VipRechargeActivity target;

  VipRechargeRadioListener2(VipRechargeActivity_ViewBinding binding, VipRechargeActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onRadioClicked(view);
  }
}
