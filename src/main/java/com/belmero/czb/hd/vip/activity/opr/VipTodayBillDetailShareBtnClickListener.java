package com.belmero.czb.hd.vip.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by its superclass; each accepted click goes to VipTodayBillDetailActivity.onViewClicked with the clicked view.
 */
class VipTodayBillDetailShareBtnClickListener extends DebouncingOnClickListener {
  final VipTodayBillDetailActivity_ViewBinding binding;

  final VipTodayBillDetailActivity target;

  VipTodayBillDetailShareBtnClickListener(VipTodayBillDetailActivity_ViewBinding binding, VipTodayBillDetailActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
