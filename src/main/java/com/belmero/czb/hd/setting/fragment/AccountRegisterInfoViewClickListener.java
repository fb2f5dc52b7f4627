/*
 * Hands a tapped SettingAccountFragment view to that fragment's shared onViewClicked handler.
 * ButterKnife's DebouncingOnClickListener ignores a tap arriving before clicking is re-enabled.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountRegisterInfoViewClickListener extends DebouncingOnClickListener {

  final SettingAccountFragment_ViewBinding binding;
  final SettingAccountFragment fragment;

  AccountRegisterInfoViewClickListener(SettingAccountFragment_ViewBinding binding,
                        SettingAccountFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
