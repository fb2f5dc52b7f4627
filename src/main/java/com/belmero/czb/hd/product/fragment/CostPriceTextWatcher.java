package com.belmero.czb.hd.product.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;

/**
 * Keeps the cost price typed in ProductEditDialogFragment's cost dialog to a money amount with at
 * most two decimal places.
 */
class CostPriceTextWatcher implements TextWatcher {
  final ProductEditDialogFragment fragment;

  CostPriceTextWatcher(ProductEditDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    DecimalInputFilter.limitTwoDecimals(s);
  }
}
