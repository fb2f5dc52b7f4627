/*
 * Debounced click handler that forwards a tap to MainActivity.onViewClick without passing the view
 * on. ButterKnife's base class drops a second tap that arrives before its shared enabled flag is
 * reset on the main thread.
 */
package com.belmero.czb.hd.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityClickListener extends DebouncingOnClickListener {

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainActivityClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick();
    }
}
