/*
 * Forwards each click on a bound view to SupplierShlsActivity.onViewClicked with the clicked view,
 * after the DebouncingOnClickListener base class has filtered out rapid repeat clicks.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierShlsSecondClickListener extends DebouncingOnClickListener {
  final SupplierShlsActivity_ViewBinding binding;

  final SupplierShlsActivity target;

  SupplierShlsSecondClickListener(SupplierShlsActivity_ViewBinding binding, SupplierShlsActivity target) {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
