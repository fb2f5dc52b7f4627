/*
 * Routes a click on the bound view to the document revise dialog fragment's onViewClicked with the
 * clicked view, after the debouncing done by the ButterKnife base class.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketDocReviseClickListener1 extends DebouncingOnClickListener {
  final BasketDocReviseDialogFragment_ViewBinding binding;
  
  final BasketDocReviseDialogFragment fragment;
  
  BasketDocReviseClickListener1(BasketDocReviseDialogFragment_ViewBinding binding, BasketDocReviseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
