/*
 * Routes focus changes on one view to VipHistoryDebtDialogFragment.onFocusedChanged, passing the
 * view and whether it gained or lost focus; unlike the click listeners here, nothing is debounced.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

class HistoryDebtFocusChangeListener implements View.OnFocusChangeListener {
  final VipHistoryDebtDialogFragment_ViewBinding binding;

  final VipHistoryDebtDialogFragment fragment;

  HistoryDebtFocusChangeListener(VipHistoryDebtDialogFragment_ViewBinding binding,
      VipHistoryDebtDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onFocusedChanged(view, hasFocus);
  }
}
