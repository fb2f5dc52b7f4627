/*
 * Passes debounced taps to the Bd sale activity's common onViewClicked handler.
 */
package com.belmero.czb.hd.sale.activity.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleBdClientTextClickListener extends DebouncingOnClickListener {
  final SaleBdActivity_ViewBinding binding;
  final SaleBdActivity target;

  SaleBdClientTextClickListener(SaleBdActivity_ViewBinding binding, SaleBdActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The base class swallows repeat taps until it re-enables clicks, and the handler chooses its
    // branch from this view.
    this.target.onViewClicked(view);
  }
}
