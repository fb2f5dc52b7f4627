/*
 * Hands each click on a ProductActivity view to the activity's onViewClicked, passing the tapped
 * View through unchanged.
 */
package com.belmero.czb.hd.product.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife's debounced listener drops quick repeat clicks before forwarding to
 * ProductActivity.onViewClicked.
 */
class ProductProductAddClickListener extends DebouncingOnClickListener {
    final ProductActivity_ViewBinding binding;
    final ProductActivity activity;

    ProductProductAddClickListener(ProductActivity_ViewBinding binding, ProductActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The base class's debounce flag is static, so a click through any debouncing listener blocks
     * this one until its posted re-enable runs.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
