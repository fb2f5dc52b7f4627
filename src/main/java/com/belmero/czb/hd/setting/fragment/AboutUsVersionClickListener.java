/*
 * Passes each click that ButterKnife's debouncing base class lets through to
 * SettingAboutUsFragment.onViewClicked, handing over the clicked view unchanged.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsVersionClickListener extends DebouncingOnClickListener {

    final SettingAboutUsFragment_ViewBinding binding;
    final SettingAboutUsFragment fragment;

    AboutUsVersionClickListener(SettingAboutUsFragment_ViewBinding binding, SettingAboutUsFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // AboutUsUserAgreementClickListener reaches the same method, so the fragment must branch
        // on the view it receives.
        fragment.onViewClicked(view);
    }
}
