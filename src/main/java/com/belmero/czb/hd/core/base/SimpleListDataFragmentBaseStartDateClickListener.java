/*
 * A debounced click listener that forwards the clicked view to
 * SimpleListDataFragment.onSimpleViewClicked, the fragment's shared click handler.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleListDataFragmentBaseStartDateClickListener extends DebouncingOnClickListener {
    final SimpleListDataFragment_ViewBinding binding;
    final SimpleListDataFragment fragment;

    SimpleListDataFragmentBaseStartDateClickListener(
            SimpleListDataFragment_ViewBinding binding,
            SimpleListDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A click that arrives while an earlier debounced one is still pending is dropped.
        fragment.onSimpleViewClicked(view);
    }
}
