/*
 * Forwards debounced clicks to the recharge activity's onViewClicked, which chooses its action
 * from the clicked view's id; the binding passed in is stored but never read here.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeSecondClickListener extends DebouncingOnClickListener {
  final SupplierRechargeActivity_ViewBinding binding;

  final SupplierRechargeActivity activity;

  RechargeSecondClickListener(SupplierRechargeActivity_ViewBinding binding,
      SupplierRechargeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
