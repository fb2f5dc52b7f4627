/*
 * Forwards debounced clicks on SettingChangeAccountDialogFragment's views to the fragment's
 * onViewClicked, handing over the clicked view so the fragment can choose the matching action.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeAccountDialogClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountDialogFragment fragment;

  ChangeAccountDialogClickListener(SettingChangeAccountDialogFragment_ViewBinding viewBinding,
                                   SettingChangeAccountDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * Repeat taps filtered by the debouncing base class are never forwarded.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
