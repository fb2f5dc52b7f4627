/*
 * Debounced click handler that passes the clicked view through to MoreFragment.onViewClicked.
 * ButterKnife's base class drops a repeat tap that comes before the main thread re-enables clicks.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {

    final MoreFragment_ViewBinding binding;
    final MoreFragment fragment;

    MoreClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
