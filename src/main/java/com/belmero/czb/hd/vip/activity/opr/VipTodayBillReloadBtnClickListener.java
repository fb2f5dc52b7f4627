/*
 * Holds the binding and the activity, and forwards each accepted click to
 * VipTodayBillActivity.onViewClicked. Taps that follow before the main thread's next posted task
 * are dropped by the base class.
 */
package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that goes to the shared onViewClicked.
 */
class VipTodayBillReloadBtnClickListener extends DebouncingOnClickListener {
  final VipTodayBillActivity_ViewBinding binding;

  final VipTodayBillActivity target;

  VipTodayBillReloadBtnClickListener(VipTodayBillActivity_ViewBinding binding, VipTodayBillActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
