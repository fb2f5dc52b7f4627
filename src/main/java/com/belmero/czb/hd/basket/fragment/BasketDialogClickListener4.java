/*
 * Routes a click on the bound view to the basket dialog fragment's onViewClicked, passing the
 * clicked view, after the debouncing done by the ButterKnife base class.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketDialogClickListener4 extends DebouncingOnClickListener {
  final BasketDialogFragment_ViewBinding binding;
  
  final BasketDialogFragment fragment;
  
  BasketDialogClickListener4(BasketDialogFragment_ViewBinding binding, BasketDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
