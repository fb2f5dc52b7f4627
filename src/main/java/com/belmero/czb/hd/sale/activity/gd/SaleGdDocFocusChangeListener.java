/*
 * Relays focus changes of the search field to onSearchEtFocusChanged, where focus disables load
 * more and sets the search delay; the binding field is not read.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

class SaleGdDocFocusChangeListener implements View.OnFocusChangeListener {
  final SaleGdDocActivity_ViewBinding binding;

  final SaleGdDocActivity activity;

  SaleGdDocFocusChangeListener(SaleGdDocActivity_ViewBinding binding, SaleGdDocActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.onSearchEtFocusChanged(hasFocus);
  }
}
