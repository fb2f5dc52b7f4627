/*
 * Forwards each click on its bound view to SupplierJSSupplyDocNetActivity.onViewClicked, after the
 * DebouncingOnClickListener base class has filtered out rapid repeat clicks; the target method
 * takes no argument, so the clicked view is not passed on.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierJSSupplyDocNetClickListener extends DebouncingOnClickListener {
  final SupplierJSSupplyDocNetActivity_ViewBinding binding;

  final SupplierJSSupplyDocNetActivity target;

  SupplierJSSupplyDocNetClickListener(
      SupplierJSSupplyDocNetActivity_ViewBinding binding, SupplierJSSupplyDocNetActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked();
  }
}
