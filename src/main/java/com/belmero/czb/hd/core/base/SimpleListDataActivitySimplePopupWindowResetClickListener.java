/*
 * A debounced click listener that forwards the clicked view to
 * SimpleListDataActivity.onSimpleViewClicked, so the activity's shared click handler decides the
 * outcome.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleListDataActivitySimplePopupWindowResetClickListener extends DebouncingOnClickListener {
    final SimpleListDataActivity_ViewBinding binding;
    final SimpleListDataActivity activity;

    SimpleListDataActivitySimplePopupWindowResetClickListener(
            SimpleListDataActivity_ViewBinding binding,
            SimpleListDataActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A click that arrives while an earlier debounced one is still pending is dropped.
        activity.onSimpleViewClicked(view);
    }
}
