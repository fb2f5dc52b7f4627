/*
 * Forwards clicks passed by the debouncing listener to ProductActivity.onViewClicked with the
 * clicked view, holding the binding and activity it was built with.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// A ViewBinding delegate class for ProductActivity.onViewClicked view-click handlers.
class ProductDocTypeClickListener extends DebouncingOnClickListener {
  ProductDocTypeClickListener(ProductActivity_ViewBinding viewBinding, ProductActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  final ProductActivity_ViewBinding binding; final ProductActivity activity;

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
