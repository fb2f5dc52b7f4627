/*
 * Forwards a debounced click on the akasm_qq view to SettingAccountManagerActivity.onViewClicked.
 * That handler opens the numeric QQ input dialog, prefilled with the QQ text currently shown.
 */
package com.belmero.czb.hd.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountQqClickListener extends DebouncingOnClickListener {
  final SettingAccountManagerActivity_ViewBinding binding;
  final SettingAccountManagerActivity activity;

  AccountQqClickListener(SettingAccountManagerActivity_ViewBinding binding, SettingAccountManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
