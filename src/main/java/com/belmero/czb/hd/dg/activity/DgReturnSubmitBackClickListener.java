/*
 * Hands a debounced click to the return-submit activity's onClicked, passing the clicked view. The
 * ButterKnife base class drops taps that come in quick succession, so onClicked is not run twice
 * for them.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DgReturnSubmitBackClickListener extends DebouncingOnClickListener {
  final DgReturnSubmitActivity_ViewBinding binding;
  final DgReturnSubmitActivity activity;

  DgReturnSubmitBackClickListener(DgReturnSubmitActivity_ViewBinding binding, DgReturnSubmitActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View x) {
    activity.onClicked(x);
  }
}
