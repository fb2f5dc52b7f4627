package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by its superclass; each accepted click goes to VipSelectSettlementDialogFragment.onRadioViewClicked with the clicked view.
 */
class VipSelectSettlementPayType2XJRadioListener extends DebouncingOnClickListener {
  final VipSelectSettlementDialogFragment_ViewBinding binding;

  final VipSelectSettlementDialogFragment target;

  VipSelectSettlementPayType2XJRadioListener(VipSelectSettlementDialogFragment_ViewBinding binding, VipSelectSettlementDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onRadioViewClicked(view);
  }
}
