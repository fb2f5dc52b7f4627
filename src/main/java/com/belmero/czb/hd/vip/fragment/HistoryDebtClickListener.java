/*
 * Passes each click on its view to VipHistoryDebtDialogFragment.onViewClicked, with the
 * ButterKnife debouncing base class ignoring repeats until the main looper re-enables clicks.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDebtClickListener extends DebouncingOnClickListener {
  final VipHistoryDebtDialogFragment_ViewBinding binding;

  final VipHistoryDebtDialogFragment fragment;

  HistoryDebtClickListener(VipHistoryDebtDialogFragment_ViewBinding binding,
      VipHistoryDebtDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
