/*
 * Debounced click handler, created with the fragment's view binding, that forwards each accepted
 * tap to OrderDetailFragment.onViewClicked() without passing along the tapped view.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailFragmentClickListener extends DebouncingOnClickListener {
    final OrderDetailFragment_ViewBinding binding;
    final OrderDetailFragment fragment;

    OrderDetailFragmentClickListener(OrderDetailFragment_ViewBinding binding, OrderDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
