/*
 * Forwards loginText clicks to AdminLoginActivity.onViewClicked; ButterKnife's debouncing base
 * drops clicks that arrive before it re-enables after the previous one.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdminLoginClickListener extends DebouncingOnClickListener {

  final AdminLoginActivity_ViewBinding binding;
  final AdminLoginActivity activity;

  AdminLoginClickListener(AdminLoginActivity_ViewBinding binding, AdminLoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
