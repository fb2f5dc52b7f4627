/*
 * Forwards each click to the fragment's onViewClicked with the clicked view, after the ButterKnife
 * parent class has debounced clicks that arrive in quick succession.
 */
package com.belmero.czb.hd.product.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {
    final ProductAddDialogFragment_ViewBinding binding;
    final ProductAddDialogFragment fragment;

    ViewClickListener(ProductAddDialogFragment_ViewBinding b, ProductAddDialogFragment f) {
        binding = b;
        fragment = f;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
