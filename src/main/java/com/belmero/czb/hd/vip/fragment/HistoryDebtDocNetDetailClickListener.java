/*
 * Debounced click listener that calls VipHistoryDebtDocNetDetailDialogFragment.onViewClicked with
 * the clicked view; clicks that follow before the main looper re-enables clicks are ignored by the
 * base class.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDebtDocNetDetailClickListener extends DebouncingOnClickListener {
  final VipHistoryDebtDocNetDetailDialogFragment_ViewBinding binding;

  final VipHistoryDebtDocNetDetailDialogFragment fragment;

  HistoryDebtDocNetDetailClickListener(VipHistoryDebtDocNetDetailDialogFragment_ViewBinding binding,
      VipHistoryDebtDocNetDetailDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
