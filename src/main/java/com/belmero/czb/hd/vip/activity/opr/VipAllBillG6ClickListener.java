package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by its superclass; each accepted click goes to VipAllBillActivity.onViewClicked with the clicked view.
 */
class VipAllBillG6ClickListener extends DebouncingOnClickListener {
  final VipAllBillActivity_ViewBinding binding;

  final VipAllBillActivity target;

  VipAllBillG6ClickListener(VipAllBillActivity_ViewBinding binding, VipAllBillActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
