/*
 * Passes closeView clicks, with the view, to ForgetPasswordActivity.onClick, which finishes the
 * screen for that id; ButterKnife's debouncing base drops clicks that arrive before it re-enables.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordCloseListener extends DebouncingOnClickListener {

  final ForgetPasswordActivity_ViewBinding binding;
  final ForgetPasswordActivity activity;

  ForgetPasswordCloseListener(ForgetPasswordActivity_ViewBinding binding,
      ForgetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
