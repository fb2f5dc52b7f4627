/*
 * Sends debounced clicks on a second radio-style view to
 * SupplierSqzdSubmitActivity.onRadioViewClicked, so both options share one handler.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitRadioClickListener2 extends DebouncingOnClickListener {
  final SupplierSqzdSubmitActivity_ViewBinding binding;

  final SupplierSqzdSubmitActivity target;

  SubmitRadioClickListener2(SupplierSqzdSubmitActivity_ViewBinding binding, SupplierSqzdSubmitActivity activity) {
    this.binding = binding;
    this.target = activity;
  }

  @Override
  public void doClick(View view) {
    // The view argument is what separates this option from the other one.
    this.target.onRadioViewClicked(view);
  }
}
