/*
 * Debounced click handler on the refresh button. It forwards the tapped view to
 * OrderVipSelectedDialogFragment.onClick, which checks for fast clicks and reloads the list with
 * the current cursor and keyword.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderVipSelectedDialogFragmentRefreshClickListener extends DebouncingOnClickListener {
    final OrderVipSelectedDialogFragment_ViewBinding binding;
    final OrderVipSelectedDialogFragment fragment;

    OrderVipSelectedDialogFragmentRefreshClickListener(OrderVipSelectedDialogFragment_ViewBinding binding, OrderVipSelectedDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
