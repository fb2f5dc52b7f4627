/*
 * Forwards closeView clicks, with the view, to CompletePasswordActivity.onViewClicked, whose id
 * switch finishes the screen; ButterKnife's debouncing base drops clicks that arrive before it
 * re-enables.
 */
package com.belmero.czb.hd.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompletePasswordCloseListener extends DebouncingOnClickListener {

  final CompletePasswordActivity_ViewBinding binding;
  final CompletePasswordActivity activity;

  CompletePasswordCloseListener(CompletePasswordActivity_ViewBinding binding,
      CompletePasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
