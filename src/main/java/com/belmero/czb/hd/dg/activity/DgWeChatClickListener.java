/*
 * Passes a debounced click to the activity's onViewClicked together with the clicked view.
 * ButterKnife's debouncing base class filters out taps arriving in quick succession.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgWeChatClickListener extends DebouncingOnClickListener {
  final DgWeChatActivity_ViewBinding binding;
  final DgWeChatActivity activity;

  DgWeChatClickListener(DgWeChatActivity_ViewBinding binding, DgWeChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View x) {
    activity.onViewClicked(x);
  }
}
