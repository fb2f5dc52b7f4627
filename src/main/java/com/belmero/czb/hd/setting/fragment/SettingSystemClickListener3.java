/*
 * Hands clicks that ButterKnife's debouncing lets through to SettingSystemFragment.onViewClicked,
 * passing the clicked view on unchanged.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingSystemClickListener3 extends DebouncingOnClickListener {

    final SettingSystemFragment_ViewBinding binding;
    final SettingSystemFragment fragment;

    SettingSystemClickListener3(SettingSystemFragment_ViewBinding binding, SettingSystemFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Listeners 1, 2 and 4 call this same method, so the view argument is what distinguishes
        // them.
        fragment.onViewClicked(view);
    }
}
