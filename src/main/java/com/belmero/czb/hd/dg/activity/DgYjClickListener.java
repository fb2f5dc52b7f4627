/*
 * Forwards a debounced tap to the activity's no-argument onViewClicked, so the clicked view is not
 * passed on. Repeated fast taps are dropped first by the base class.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgYjClickListener extends DebouncingOnClickListener {
  final DgYjActivity_ViewBinding binding;
  final DgYjActivity activity;

  DgYjClickListener(DgYjActivity_ViewBinding binding, DgYjActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View x) {
    activity.onViewClicked();
  }
}
