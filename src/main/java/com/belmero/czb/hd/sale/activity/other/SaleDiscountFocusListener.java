/*
 * Forwards focus changes from a bound view to SaleDiscountActivity.onEtFocusChanged, passing only
 * whether focus was gained or lost; the view itself is dropped.
 */
package com.belmero.czb.hd.sale.activity.other;

import android.view.View;

class SaleDiscountFocusListener implements View.OnFocusChangeListener{
  final SaleDiscountActivity_ViewBinding binding;

  final SaleDiscountActivity activity;

  SaleDiscountFocusListener(SaleDiscountActivity_ViewBinding binding, SaleDiscountActivity activity){
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
      activity.onEtFocusChanged(hasFocus);
  }
}
