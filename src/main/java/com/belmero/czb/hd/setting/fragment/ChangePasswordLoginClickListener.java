/*
 * Forwards debounced clicks on SettingChangeAccountPasswordLoginDialogFragment's views to the
 * fragment's onViewClicked, passing the clicked view so the fragment can choose the action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordLoginClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountPasswordLoginDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountPasswordLoginDialogFragment fragment;

  ChangePasswordLoginClickListener(
    SettingChangeAccountPasswordLoginDialogFragment_ViewBinding viewBinding,
    SettingChangeAccountPasswordLoginDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Quick repeat taps are filtered by the debouncing base class before they reach this method.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
