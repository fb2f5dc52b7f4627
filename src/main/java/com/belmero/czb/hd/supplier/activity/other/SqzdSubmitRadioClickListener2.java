/*
 * Routes each accepted click on its view to SupplierSqzdSubmitActivity.onRadioViewClicked.
 * ButterKnife's DebouncingOnClickListener base filters rapid repeats first. The held binding is
 * not used here.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SqzdSubmitRadioClickListener2 extends DebouncingOnClickListener {
  final SupplierSqzdSubmitActivity_ViewBinding binding;
  final SupplierSqzdSubmitActivity activity;

  SqzdSubmitRadioClickListener2(SupplierSqzdSubmitActivity_ViewBinding binding, SupplierSqzdSubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRadioViewClicked(view);
  }
}
