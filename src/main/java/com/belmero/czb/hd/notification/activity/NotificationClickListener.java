/*
 * Forwards each click that ButterKnife's DebouncingOnClickListener lets through to onViewClicked
 * of the given activity, so rapid repeated taps produce a single call.
 */
package com.belmero.czb.hd.notification.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotificationClickListener extends DebouncingOnClickListener {
    final NotificationActivity_ViewBinding binding;

    final NotificationActivity activity;

    NotificationClickListener(NotificationActivity_ViewBinding binding, NotificationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
