/*
 * Forwards each click that passes ButterKnife's debounce to the target's no-argument
 * onViewClicked, so the clicked view is not passed on.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingFragmentClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment target;

    SettingFragmentClickListener(SettingFragment_ViewBinding binding, SettingFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked();
    }
}
