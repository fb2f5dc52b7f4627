/*
 * Passes a tap on a SettingAccountFreeBindingDialogFragment view to that fragment's onViewClicked,
 * together with the view. The ButterKnife debouncing base drops quick repeat taps, which limits
 * duplicate sends from double taps.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountFreeBindingSendMobileClickListener extends DebouncingOnClickListener {

  final SettingAccountFreeBindingDialogFragment_ViewBinding binding;
  final SettingAccountFreeBindingDialogFragment fragment;

  AccountFreeBindingSendMobileClickListener(SettingAccountFreeBindingDialogFragment_ViewBinding binding,
                                  SettingAccountFreeBindingDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
