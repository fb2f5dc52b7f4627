/*
 * Forwards each click to ProductAddDialogFragment.onViewClicked with the clicked view, so one
 * fragment method serves every add listener; the DebouncingOnClickListener base drops quick repeat
 * clicks before doClick runs.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductAddFirstClickListener extends DebouncingOnClickListener {

    final ProductAddDialogFragment_ViewBinding binding;
    final ProductAddDialogFragment fragment;

    ProductAddFirstClickListener(ProductAddDialogFragment_ViewBinding binding, ProductAddDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
