/*
 * Forwards each click on a bound view to SupplierDzActivity.onViewClicked with the clicked view,
 * after the DebouncingOnClickListener base class has filtered out rapid repeat clicks.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierDzThirdClickListener extends DebouncingOnClickListener {
  final SupplierDzActivity_ViewBinding binding;

  final SupplierDzActivity target;

  SupplierDzThirdClickListener(SupplierDzActivity_ViewBinding binding, SupplierDzActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
