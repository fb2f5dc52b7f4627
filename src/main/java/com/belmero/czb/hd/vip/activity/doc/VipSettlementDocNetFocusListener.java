/*
 * Passes focus changes of the view it is attached to on to
 * VipSettlementDocNetActivity.onEtFocusChanged; only the gained-or-lost flag is sent, so the
 * activity cannot tell which view changed.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

class VipSettlementDocNetFocusListener implements View.OnFocusChangeListener {
  final VipSettlementDocNetActivity_ViewBinding binding;
  final VipSettlementDocNetActivity activity;

  VipSettlementDocNetFocusListener(
      VipSettlementDocNetActivity_ViewBinding binding, VipSettlementDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onEtFocusChanged(hasFocus);
  }
}
