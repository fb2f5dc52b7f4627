/*
 * Debounced click handler, created with the fragment's view binding, that forwards each accepted
 * tap to OrderMiniProgramSimpleFragment.onViewClicked() and does not pass the tapped view on.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderMiniProgramSimpleFragmentClickListener extends DebouncingOnClickListener {
    final OrderMiniProgramSimpleFragment_ViewBinding binding;
    final OrderMiniProgramSimpleFragment fragment;

    OrderMiniProgramSimpleFragmentClickListener(OrderMiniProgramSimpleFragment_ViewBinding binding, OrderMiniProgramSimpleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
