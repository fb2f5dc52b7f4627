/*
 * Sends clicks on a second view to the same VipHistoryDebtDocNetDetailDialogFragment.onViewClicked
 * handler, with the view passed along, after DebouncingOnClickListener has filtered repeats until
 * the main looper re-enables clicks.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDebtDocNetDetailSecondClickListener extends DebouncingOnClickListener {
  final VipHistoryDebtDocNetDetailDialogFragment_ViewBinding binding;

  final VipHistoryDebtDocNetDetailDialogFragment fragment;

  HistoryDebtDocNetDetailSecondClickListener(VipHistoryDebtDocNetDetailDialogFragment_ViewBinding binding,
      VipHistoryDebtDocNetDetailDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
