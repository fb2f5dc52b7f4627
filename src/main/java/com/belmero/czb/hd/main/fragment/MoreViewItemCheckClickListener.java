/*
 * Forwards debounced taps on its bound tile to MoreFragment.onViewClicked with the tapped view, so
 * repeated quick taps cannot open a screen twice.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreViewItemCheckClickListener extends DebouncingOnClickListener {
    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;
    MoreViewItemCheckClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
