package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by its superclass; each accepted click goes to VipAllBillSqzdActivity.onViewClicked with the clicked view.
 */
class SqzdActionViewClickListener extends DebouncingOnClickListener {
  final VipAllBillSqzdActivity_ViewBinding binding;

  final VipAllBillSqzdActivity target;

  SqzdActionViewClickListener(VipAllBillSqzdActivity_ViewBinding binding, VipAllBillSqzdActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
