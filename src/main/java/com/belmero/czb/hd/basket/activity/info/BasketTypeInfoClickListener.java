/*
 * Forwards a debounced click on infoButton to BasketTypeActivity's onViewClicked, passing the view
 * so the handler's id switch opens the info dialog.
 */
package com.belmero.czb.hd.basket.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketTypeInfoClickListener extends DebouncingOnClickListener {
    final BasketTypeActivity_ViewBinding binding;
    final BasketTypeActivity activity;

    BasketTypeInfoClickListener(BasketTypeActivity_ViewBinding _binding, BasketTypeActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through unchanged because the handler switches on its id.
        activity.onViewClicked(view);
    }
}
