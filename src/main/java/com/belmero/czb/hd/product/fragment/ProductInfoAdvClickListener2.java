/*
 * Routes debounced clicks from an advanced product info dialog view to the fragment's shared
 * onViewClicked handler, with the View.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductInfoAdvClickListener2 extends DebouncingOnClickListener {
    final ProductInfoAdvDialogFragment_ViewBinding binding;
    final ProductInfoAdvDialogFragment fragment;

    ProductInfoAdvClickListener2(ProductInfoAdvDialogFragment_ViewBinding binding, ProductInfoAdvDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Runs only for clicks the base class has not dropped as repeats.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
