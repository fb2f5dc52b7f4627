/*
 * Passes each click that DebouncingOnClickListener accepts to
 * SupplierSettlementActivity.onViewClicked; taps that come before the base class re-enables clicks
 * never reach doClick.
 */
package com.belmero.czb.hd.supplier.activity.opr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettlementChoiceDateClickListener extends DebouncingOnClickListener {
  final SupplierSettlementActivity_ViewBinding binding;

  final SupplierSettlementActivity activity;

  SettlementChoiceDateClickListener(SupplierSettlementActivity_ViewBinding binding,
      SupplierSettlementActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Sibling listeners such as SettlementReturnClickListener share this handler, so the activity
    // picks its action by the view.
    activity.onViewClicked(view);
  }
}
