/*
 * A debounced click listener that passes the clicked view to
 * SimpleListDataActivity.onSimpleViewClicked, the same handler the activity's other listeners use.
 */
package com.belmero.czb.hd.core.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimpleListDataActivityInputDateStartClickListener extends DebouncingOnClickListener {
    final SimpleListDataActivity_ViewBinding binding;
    final SimpleListDataActivity activity;

    SimpleListDataActivityInputDateStartClickListener(
            SimpleListDataActivity_ViewBinding binding,
            SimpleListDataActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity tells the clicks apart by the view passed in.
        activity.onSimpleViewClicked(view);
    }
}
