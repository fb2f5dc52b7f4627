/*
 * Passes debounced taps to the Kd revise activity's common onViewClicked handler.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KdReviseSearchCancelClickListener extends DebouncingOnClickListener {
  final SalePhKdReviseActivity_ViewBinding binding;
  final SalePhKdReviseActivity target;
  
  KdReviseSearchCancelClickListener(SalePhKdReviseActivity_ViewBinding binding, SalePhKdReviseActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    // Repeat taps are dropped by the base class until it re-enables clicks, and the handler tells
    // this control apart by the view.
    this.target.onViewClicked(view);
  }
}
