/*
 * Passes focus changes of a bound view to the activity's onSearchEtFocusChanged method.
 */
package com.belmero.czb.hd.order.activity;

import android.view.View;

class OrderWeChatSearchFocusListener implements View.OnFocusChangeListener {
  final OrderWeChatActivity_ViewBinding binding;
  final OrderWeChatActivity activity;

  OrderWeChatSearchFocusListener(OrderWeChatActivity_ViewBinding binding, OrderWeChatActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  /**
   * The view argument is dropped here, so only the hasFocus flag reaches the activity.
   */
  public void onFocusChange(View view, boolean hasFocus) {
this.activity.onSearchEtFocusChanged(hasFocus);}
}
