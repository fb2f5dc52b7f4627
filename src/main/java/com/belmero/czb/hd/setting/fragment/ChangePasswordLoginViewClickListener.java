/*
 * Relays debounced clicks from SettingChangeAccountPasswordLoginDialogFragment's views to its
 * onViewClicked together with the view that was tapped.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordLoginViewClickListener extends DebouncingOnClickListener {
  final SettingChangeAccountPasswordLoginDialogFragment_ViewBinding viewBinding;

  final SettingChangeAccountPasswordLoginDialogFragment fragment;

  ChangePasswordLoginViewClickListener(
    SettingChangeAccountPasswordLoginDialogFragment_ViewBinding viewBinding,
    SettingChangeAccountPasswordLoginDialogFragment fragment) {
    this.viewBinding=viewBinding;
    this.fragment=fragment;
  }

  /**
   * The fragment does all branching on the view argument; this method only forwards clicks that
   * pass the debounce.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
