/*
 * Relays focus changes of a bound view to VipActivity.onSearchEtFocusChanged, passing only the
 * focus flag and dropping the view itself.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

class VipInfoFocusListener implements View.OnFocusChangeListener {
  final VipActivity_ViewBinding binding;

  final VipActivity target;

  VipInfoFocusListener(VipActivity_ViewBinding binding, VipActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    this.target.onSearchEtFocusChanged(hasFocus);
  }
}
