/*
 * Routes clicks to the fragment's onViewClicked without passing the view. Because it extends
 * ButterKnife's DebouncingOnClickListener, doClick is skipped for a click that arrives while an
 * earlier one is still being debounced.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzTypeSelectClickListener extends DebouncingOnClickListener {

    final SzTypeSelectDialogFragment_ViewBinding binding;
    final SzTypeSelectDialogFragment fragment;

    SzTypeSelectClickListener(SzTypeSelectDialogFragment_ViewBinding binding, SzTypeSelectDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }
}
