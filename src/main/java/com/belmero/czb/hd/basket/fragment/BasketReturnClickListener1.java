/*
 * Routes a click on the bound view to the basket return dialog fragment's onViewClicked with the
 * clicked view, after the debouncing done by the ButterKnife base class.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketReturnClickListener1 extends DebouncingOnClickListener {
  final BasketReturnDialogFragment_ViewBinding binding;
  
  final BasketReturnDialogFragment fragment;
  
  BasketReturnClickListener1(BasketReturnDialogFragment_ViewBinding binding, BasketReturnDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
