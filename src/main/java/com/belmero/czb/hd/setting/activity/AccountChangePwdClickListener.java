/*
 * Forwards a debounced click on the akasm_change_pwd view to
 * SettingAccountManagerActivity.onViewClicked. That handler opens the change-password dialog
 * fragment and registers no result callback on it.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountChangePwdClickListener extends DebouncingOnClickListener {
  final SettingAccountManagerActivity_ViewBinding binding;
  final SettingAccountManagerActivity activity;

  AccountChangePwdClickListener(SettingAccountManagerActivity_ViewBinding binding, SettingAccountManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
