/*
 * A debounced click listener that hands the clicked view to
 * SimpleListDataFragment.onSimpleViewClicked for the fragment to handle.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleListDataFragmentSimpleSearchClickListener extends DebouncingOnClickListener {
    final SimpleListDataFragment_ViewBinding binding;
    final SimpleListDataFragment fragment;

    SimpleListDataFragmentSimpleSearchClickListener(
            SimpleListDataFragment_ViewBinding binding,
            SimpleListDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The same fragment method serves the other listeners, and it tells them apart by the view
        // passed in.
        fragment.onSimpleViewClicked(view);
    }
}
