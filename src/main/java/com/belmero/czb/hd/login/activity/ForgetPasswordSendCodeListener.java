/*
 * Hands secondButton clicks, with the view, to ForgetPasswordActivity.onClick, which checks the
 * phone and requests a code; the debouncing base drops taps that arrive before it re-enables, so a
 * quick double tap sends one request.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordSendCodeListener extends DebouncingOnClickListener {

  final ForgetPasswordActivity_ViewBinding binding;
  final ForgetPasswordActivity activity;

  ForgetPasswordSendCodeListener(ForgetPasswordActivity_ViewBinding binding,
      ForgetPasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
