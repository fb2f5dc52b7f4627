package com.belmero.czb.hd.product.activity;

import android.text.Editable;
import android.text.TextWatcher;

// A ViewBinding delegate class for ProductActivity.onSearchEtTextChanged: the search field's text
// goes to the screen once it has changed.
class SupplierSelectedTextWatcher implements TextWatcher {
  final ProductActivity_ViewBinding binding;

  final ProductActivity activity;

  SupplierSelectedTextWatcher(ProductActivity_ViewBinding binding, ProductActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.onSearchEtTextChanged(s);
  }
}
