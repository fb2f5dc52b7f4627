/*
 * Forwards debounced clicks on a product edit dialog view to the fragment's onViewClicked, passing
 * the clicked View through unchanged.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductEditClickListener1 extends DebouncingOnClickListener {
    final ProductEditDialogFragment_ViewBinding binding;
    final ProductEditDialogFragment fragment;

    ProductEditClickListener1(ProductEditDialogFragment_ViewBinding binding, ProductEditDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class calls this only for clicks it lets through.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
