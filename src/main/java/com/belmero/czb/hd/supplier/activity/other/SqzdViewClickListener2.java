/*
 * Sends debounced clicks from a bound view to SupplierSqzdActivity.onViewClicked, so rapid repeat
 * taps become a single call.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SqzdViewClickListener2 extends DebouncingOnClickListener {
  final SupplierSqzdActivity_ViewBinding binding;

  final SupplierSqzdActivity target;

  SqzdViewClickListener2(SupplierSqzdActivity_ViewBinding binding, SupplierSqzdActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    // The view argument tells the shared handler which widget fired.
    this.target.onViewClicked(view);
  }
}
