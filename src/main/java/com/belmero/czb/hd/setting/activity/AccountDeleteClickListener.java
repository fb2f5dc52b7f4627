/*
 * Forwards a debounced click on the akasm_btn_delete view to
 * SettingAccountManagerActivity.onViewClicked. That handler opens the account delete dialog
 * fragment and passes it no callback.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountDeleteClickListener extends DebouncingOnClickListener {
  final SettingAccountManagerActivity_ViewBinding binding;
  final SettingAccountManagerActivity activity;

  AccountDeleteClickListener(SettingAccountManagerActivity_ViewBinding binding, SettingAccountManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
