/*
 * Debounced by its superclass; each accepted click goes to
 * VipSettlementActivity.onRadioViewClicked.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipSettlementXjzfRadioListener extends DebouncingOnClickListener {
  final VipSettlementActivity_ViewBinding binding;

  final VipSettlementActivity target;

  VipSettlementXjzfRadioListener(VipSettlementActivity_ViewBinding binding, VipSettlementActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is handed on, so the handler knows which view was pressed.
    this.target.onRadioViewClicked(view);
  }
}
