/*
 * Forwards a debounced click on the akasm_iv_back view to
 * SettingAccountManagerActivity.onViewClicked. The back case there calls finish, which closes the
 * account settings screen and returns to the previous one.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountBackClickListener extends DebouncingOnClickListener {
  final SettingAccountManagerActivity_ViewBinding binding;
  final SettingAccountManagerActivity activity;

  AccountBackClickListener(SettingAccountManagerActivity_ViewBinding binding, SettingAccountManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
