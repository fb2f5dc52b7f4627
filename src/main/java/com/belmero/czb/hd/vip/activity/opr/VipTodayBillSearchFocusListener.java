/*
 * Passes focus changes on the today-bill search box to onEtFocusChanged; the focused view itself
 * is not forwarded.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

class VipTodayBillSearchFocusListener implements android.view.View.OnFocusChangeListener {
  final VipTodayBillActivity_ViewBinding binding;

  final VipTodayBillActivity activity;

  VipTodayBillSearchFocusListener(VipTodayBillActivity_ViewBinding binding,
      VipTodayBillActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Only the focus flag is forwarded; this flag decides whether load-more is on and how long the
    // search waits.
    activity.onEtFocusChanged(hasFocus);
  }
}
