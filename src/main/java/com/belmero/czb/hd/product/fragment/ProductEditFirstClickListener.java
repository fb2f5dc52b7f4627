/*
 * Routes each click to ProductEditDialogFragment.onViewClicked with the clicked view, so one
 * fragment method serves all four edit listeners; the DebouncingOnClickListener base drops quick
 * repeat clicks before doClick runs.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductEditFirstClickListener extends DebouncingOnClickListener {

    final ProductEditDialogFragment_ViewBinding binding;
    final ProductEditDialogFragment fragment;

    ProductEditFirstClickListener(ProductEditDialogFragment_ViewBinding binding, ProductEditDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
