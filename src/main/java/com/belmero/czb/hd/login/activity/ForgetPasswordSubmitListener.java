/*
 * Hands submitView clicks, with the view, to ForgetPasswordActivity.onClick, which runs
 * submitPasswordReset; the debouncing base drops rapid repeat taps until it re-enables.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordSubmitListener extends DebouncingOnClickListener {

  final ForgetPasswordActivity_ViewBinding binding;
  final ForgetPasswordActivity activity;

  ForgetPasswordSubmitListener(ForgetPasswordActivity_ViewBinding binding,
      ForgetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
