/*
 * Debounced click listener that hands each accepted click, together with its view, to
 * VipCkzdSettlementDocFragment.onViewClicked, ignoring repeat clicks until the main looper
 * re-enables clicks.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CkzdSettlementDocSubmitButtonClickListener extends DebouncingOnClickListener {
  final VipCkzdSettlementDocFragment_ViewBinding binding;

  final VipCkzdSettlementDocFragment fragment;

  CkzdSettlementDocSubmitButtonClickListener(VipCkzdSettlementDocFragment_ViewBinding binding,
      VipCkzdSettlementDocFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
