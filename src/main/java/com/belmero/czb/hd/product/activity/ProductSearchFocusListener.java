/*
 * Passes focus changes of the bound view to ProductActivity.onSearchEtFocusChanged, dropping the
 * View and forwarding only whether focus was gained or lost.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

// A ViewBinding delegate class for ProductActivity.onSearchEtFocusChanged listener registration.
class ProductSearchFocusListener implements View.OnFocusChangeListener {
  ProductSearchFocusListener(ProductActivity_ViewBinding viewBinding, ProductActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  final ProductActivity_ViewBinding binding; final ProductActivity activity;

  @Override public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchEtFocusChanged(hasFocus);
  }
}
