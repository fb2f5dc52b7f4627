/*
 * Relays focus changes to VipSettlementActivity.onFocusChanged together with the view, so one
 * handler can tell which field gained or lost focus.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

class VipSettlementSettlementFocusListener implements View.OnFocusChangeListener {
  final VipSettlementActivity_ViewBinding binding;

  final VipSettlementActivity target;

  VipSettlementSettlementFocusListener(VipSettlementActivity_ViewBinding binding, VipSettlementActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.target.onFocusChanged(view, hasFocus);
  }
}
