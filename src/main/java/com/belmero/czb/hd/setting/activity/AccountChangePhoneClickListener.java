/*
 * Forwards a debounced click on the akasm_change_phone view to
 * SettingAccountManagerActivity.onViewClicked. That handler opens the change-phone dialog and
 * rebinds the phone text from the dialog's callback.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountChangePhoneClickListener extends DebouncingOnClickListener {
  final SettingAccountManagerActivity_ViewBinding binding;
  final SettingAccountManagerActivity activity;

  AccountChangePhoneClickListener(SettingAccountManagerActivity_ViewBinding binding, SettingAccountManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
