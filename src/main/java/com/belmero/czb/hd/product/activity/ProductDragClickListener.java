/*
 * Forwards debounced clicks to ProductDragActivity.onClicked, which takes no arguments, so the
 * clicked view is not passed on; binding and activity come from construction.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// A ViewBinding delegate class for ProductDragActivity.onClicked view-click handlers.
class ProductDragClickListener extends DebouncingOnClickListener {
  ProductDragClickListener(ProductDragActivity_ViewBinding viewBinding,
      ProductDragActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  final ProductDragActivity_ViewBinding binding; final ProductDragActivity activity;

  @Override public void doClick(View view) {
    activity.onClicked();
  }
}
