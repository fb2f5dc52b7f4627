/*
 * Forwards each click on its view to VipCkzdSettlementDocFragment.onViewClicked, with
 * ButterKnife's DebouncingOnClickListener ignoring any further click until the main looper
 * re-enables clicks.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CkzdSettlementDocSelectAllButtonClickListener extends DebouncingOnClickListener {
  final VipCkzdSettlementDocFragment_ViewBinding binding;

  final VipCkzdSettlementDocFragment fragment;

  CkzdSettlementDocSelectAllButtonClickListener(VipCkzdSettlementDocFragment_ViewBinding binding,
      VipCkzdSettlementDocFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by the debouncing base class only for clicks it lets through.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
