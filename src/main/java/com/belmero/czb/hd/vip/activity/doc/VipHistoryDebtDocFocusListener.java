/*
 * Passes focus changes of the view it is attached to on to
 * VipHistoryDebtDocNetActivity.onEtFocusChanged; only the gained-or-lost flag is sent, so the
 * activity cannot tell which view changed.
 */
package com.belmero.czb.hd.vip.activity.doc;

import android.view.View;

class VipHistoryDebtDocFocusListener implements View.OnFocusChangeListener {
  final VipHistoryDebtDocNetActivity_ViewBinding binding;
  final VipHistoryDebtDocNetActivity activity;

  VipHistoryDebtDocFocusListener(
      VipHistoryDebtDocNetActivity_ViewBinding binding,
      VipHistoryDebtDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onEtFocusChanged(hasFocus);
  }
}
