/*
 * Forwards debounced clicks to VipSettlementActivity.onViewClicked, passing the clicked view so
 * the activity can branch on its id; rapid repeat clicks are dropped by the base class.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSettlementBackClickListener extends DebouncingOnClickListener {
  final VipSettlementActivity_ViewBinding binding;

  final VipSettlementActivity target;

  VipSettlementBackClickListener(VipSettlementActivity_ViewBinding binding, VipSettlementActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
