/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener calls doClick only for clicks
 * it does not drop as too quick, and doClick hands the view to the fragment's onViewClicked, where
 * the view id picks the action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsKfClickListener extends DebouncingOnClickListener {
  final SettingAboutUsFragment_ViewBinding binding;

  final SettingAboutUsFragment fragment;

  AboutUsKfClickListener(SettingAboutUsFragment_ViewBinding binding,
      SettingAboutUsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
