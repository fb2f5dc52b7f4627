/*
 * Debounced listener that passes a tapped view of the account-delete dialog to
 * SettingAccountDeleteDialogFragment.onViewClicked. The dialog's other click listeners in this
 * package share that same handler.
 */
package com.belmero.czb.hd.setting.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountDeleteThirdTextViewClickListener extends DebouncingOnClickListener {

  final SettingAccountDeleteDialogFragment_ViewBinding binding;
  final SettingAccountDeleteDialogFragment fragment;

  AccountDeleteThirdTextViewClickListener(SettingAccountDeleteDialogFragment_ViewBinding binding,
                              SettingAccountDeleteDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
