/*
 * Routes a click on the bound view to the document detail dialog fragment's onViewClicked with the
 * clicked view, after the debouncing done by the ButterKnife base class.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketDocDetailClickListener2 extends DebouncingOnClickListener {
  final BasketDocDetailDialogFragment_ViewBinding binding;
  
  final BasketDocDetailDialogFragment fragment;
  
  BasketDocDetailClickListener2(BasketDocDetailDialogFragment_ViewBinding binding, BasketDocDetailDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
