/*
 * Sends a click on a SettingAccountFragment view to its onViewClicked, along with the view.
 * ButterKnife's base class discards repeat taps that come too quickly.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountExitButtonClickListener extends DebouncingOnClickListener {

  final SettingAccountFragment_ViewBinding binding;
  final SettingAccountFragment fragment;

  AccountExitButtonClickListener(SettingAccountFragment_ViewBinding binding,
                        SettingAccountFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
