/*
 * Passes focus changes of the view it is attached to on to VipPaySummaryActivity.onEtFocusChanged;
 * only the gained-or-lost flag is sent, not which view changed.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

class VipPaySummaryFocusListener implements View.OnFocusChangeListener {
  final VipPaySummaryActivity_ViewBinding binding;
  final VipPaySummaryActivity activity;

  VipPaySummaryFocusListener(
      VipPaySummaryActivity_ViewBinding binding, VipPaySummaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onEtFocusChanged(hasFocus);
  }
}
