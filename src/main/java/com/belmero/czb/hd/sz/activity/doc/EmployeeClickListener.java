package com.belmero.czb.hd.sz.activity.doc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards cancelButton clicks to the same onFilterClicked, which picks the branch by view id.
 */
class EmployeeClickListener extends DebouncingOnClickListener {
    final SzDocNetActivity_ViewBinding binding;
    final SzDocNetActivity activity;

    EmployeeClickListener(SzDocNetActivity_ViewBinding binding, SzDocNetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFilterClicked(view);
    }
}
