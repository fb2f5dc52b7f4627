/*
 * Forwards clicks allowed by ButterKnife's debouncing listener to
 * ProductTypeActivity.onViewClicked with the clicked view, keeping the binding and activity given
 * at construction.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// A ViewBinding delegate class for ProductTypeActivity.onViewClicked view-click handlers.
class ProductTypeClickListener extends DebouncingOnClickListener {
  ProductTypeClickListener(ProductTypeActivity_ViewBinding viewBinding,
      ProductTypeActivity activity) {
    this.binding = viewBinding;
    this.activity = activity;
  }

  final ProductTypeActivity_ViewBinding binding; final ProductTypeActivity activity;

  @Override public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
