/*
 * Forwards each focus change on the view it is attached to straight to
 * SupplierSqzdSubmitActivity.onFocusChanged, passing the view and its new focus state unchanged.
 * The binding reference is stored but never read here.
 */
package com.belmero.czb.hd.supplier.activity.other;

import android.view.View;

class SqzdSubmitFocusChangeListener implements View.OnFocusChangeListener {
  final SupplierSqzdSubmitActivity_ViewBinding binding;
  final SupplierSqzdSubmitActivity activity;

  SqzdSubmitFocusChangeListener(SupplierSqzdSubmitActivity_ViewBinding binding, SupplierSqzdSubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onFocusChanged(view, hasFocus);
  }
}
