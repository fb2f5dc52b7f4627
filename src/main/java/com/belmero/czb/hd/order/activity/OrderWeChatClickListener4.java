/*
 * Forwards each debounced click on a bound view to the activity's onViewClicked handler.
 */
package com.belmero.czb.hd.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderWeChatClickListener4 extends DebouncingOnClickListener {
  final OrderWeChatActivity_ViewBinding binding;
  final OrderWeChatActivity activity;

  OrderWeChatClickListener4(OrderWeChatActivity_ViewBinding binding, OrderWeChatActivity activity) {
      this.binding = binding;
      this.activity = activity;
  }

  /**
   * The debouncing base class calls doClick only for clicks it lets through, and the clicked view
   * is handed to the activity as is.
   */
  public void doClick(View view) {
this.activity.onViewClicked(view);}
}
