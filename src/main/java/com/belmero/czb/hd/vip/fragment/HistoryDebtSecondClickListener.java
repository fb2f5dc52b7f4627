/*
 * Another debounced click listener for VipHistoryDebtDialogFragment: accepted clicks reach
 * onViewClicked with their view, and repeats are ignored until the main looper re-enables clicks.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDebtSecondClickListener extends DebouncingOnClickListener {
  final VipHistoryDebtDialogFragment_ViewBinding binding;

  final VipHistoryDebtDialogFragment fragment;

  HistoryDebtSecondClickListener(VipHistoryDebtDialogFragment_ViewBinding binding,
      VipHistoryDebtDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
