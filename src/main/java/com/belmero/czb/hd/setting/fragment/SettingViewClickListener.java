/*
 * Routes each click that gets past Butter Knife's debouncing to the fragment's onViewClicked
 * handler, so one listener can serve several bound views.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingViewClickListener extends DebouncingOnClickListener {
    final SettingSystemFragment_ViewBinding binding;
    final SettingSystemFragment fragment;

    SettingViewClickListener(final SettingSystemFragment_ViewBinding binding, final SettingSystemFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onViewClicked(view);
    }
}
