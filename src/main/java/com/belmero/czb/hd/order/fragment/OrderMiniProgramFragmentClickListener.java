/*
 * Debounced click handler, created with the fragment's view binding, that forwards each accepted
 * tap to OrderMiniProgramFragment.onViewClicked(); the tapped view itself is not passed on.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderMiniProgramFragmentClickListener extends DebouncingOnClickListener {
    final OrderMiniProgramFragment_ViewBinding binding;
    final OrderMiniProgramFragment fragment;

    OrderMiniProgramFragmentClickListener(OrderMiniProgramFragment_ViewBinding binding, OrderMiniProgramFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
