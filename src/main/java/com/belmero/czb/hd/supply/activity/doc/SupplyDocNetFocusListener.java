/*
 * Relays focus changes on a bound input to SupplyDocNetActivity.onEtFocusChanged, passing only
 * whether focus was gained; the view argument is dropped, so the handler cannot tell views apart.
 */
package com.belmero.czb.hd.supply.activity.doc;

import android.view.View;

class SupplyDocNetFocusListener implements View.OnFocusChangeListener {
  final SupplyDocNetActivity_ViewBinding binding;
  final SupplyDocNetActivity activity;

  SupplyDocNetFocusListener(SupplyDocNetActivity_ViewBinding binding, SupplyDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    this.activity.onEtFocusChanged(hasFocus);
  }

}
