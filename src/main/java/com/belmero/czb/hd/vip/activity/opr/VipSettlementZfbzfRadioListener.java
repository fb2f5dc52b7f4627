/*
 * Forwards debounced clicks to VipSettlementActivity.onRadioViewClicked with the clicked view, so
 * one handler serves each payment option; rapid repeat clicks are dropped by the base class.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSettlementZfbzfRadioListener extends DebouncingOnClickListener {
  final VipSettlementActivity_ViewBinding binding;

  final VipSettlementActivity target;

  VipSettlementZfbzfRadioListener(VipSettlementActivity_ViewBinding binding, VipSettlementActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onRadioViewClicked(view);
  }
}
