/*
 * Holds the binding and activity it was built with. Each click that passes
 * DebouncingOnClickListener's own filtering reaches doClick, which calls onFilterClicked, where
 * FastClickAspect applies a second fast-click check.
 */
package com.belmero.czb.hd.sz.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards confirmButton clicks; onFilterClicked picks the branch by view id.
 */
class TypeClickListener extends DebouncingOnClickListener {
    final SzDocNetActivity_ViewBinding binding;
    final SzDocNetActivity activity;

    TypeClickListener(SzDocNetActivity_ViewBinding binding, SzDocNetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFilterClicked(view);
    }
}
