/*
 * Reports focus gains and losses on the attached view to the activity's onSearchEtFocusChanged.
 * Only the hasFocus flag is passed on, not the view itself.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

class DgInfoFocusListener implements View.OnFocusChangeListener {
  final DgInfoActivity_ViewBinding binding;
  final DgInfoActivity activity;

  DgInfoFocusListener(DgInfoActivity_ViewBinding binding, DgInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onSearchEtFocusChanged(hasFocus);
  }
}
