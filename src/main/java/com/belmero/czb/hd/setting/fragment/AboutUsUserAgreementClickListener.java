/*
 * Passes each click that ButterKnife's DebouncingOnClickListener lets through to
 * SettingAboutUsFragment.onViewClicked, handing over the clicked view unchanged.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsUserAgreementClickListener extends DebouncingOnClickListener {

    final SettingAboutUsFragment_ViewBinding binding;
    final SettingAboutUsFragment fragment;

    AboutUsUserAgreementClickListener(SettingAboutUsFragment_ViewBinding binding, SettingAboutUsFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // AboutUsVersionClickListener calls this same fragment method, so the view argument is the
        // only thing that separates the two cases.
        fragment.onViewClicked(view);
    }
}
