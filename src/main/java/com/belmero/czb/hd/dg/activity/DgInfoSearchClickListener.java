/*
 * Forwards a debounced click to the activity's onViewClicked, handing over the clicked view.
 * ButterKnife's debouncing base class ignores taps that follow too quickly after one another.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgInfoSearchClickListener extends DebouncingOnClickListener {
  final DgInfoActivity_ViewBinding binding;
  final DgInfoActivity activity;

  DgInfoSearchClickListener(DgInfoActivity_ViewBinding binding, DgInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View x) {
    activity.onViewClicked(x);
  }
}
