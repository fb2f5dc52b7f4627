/*
 * Tells the activity's onSearchEtFocusChanged when the attached view gains or loses focus. Only
 * the focus flag is handed over, not the view itself.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

class DgWeChatFocusListener implements View.OnFocusChangeListener {
  final DgWeChatActivity_ViewBinding binding;
  final DgWeChatActivity activity;

  DgWeChatFocusListener(DgWeChatActivity_ViewBinding binding, DgWeChatActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    activity.onSearchEtFocusChanged(hasFocus);
  }
}
