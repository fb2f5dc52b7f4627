/*
 * Forwards submitView clicks, with the view, to CompletePasswordActivity.onViewClicked, whose id
 * switch runs the password checks and the login call; the debouncing base drops rapid repeat taps,
 * so one quick double tap sends one request.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompletePasswordSubmitListener extends DebouncingOnClickListener {

  final CompletePasswordActivity_ViewBinding binding;
  final CompletePasswordActivity activity;

  CompletePasswordSubmitListener(CompletePasswordActivity_ViewBinding binding,
      CompletePasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
