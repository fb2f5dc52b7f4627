/*
 * Reports both gaining and losing focus to the fragment as a boolean. The view itself and the
 * stored binding go unused, so any view this is attached to reports to the same method.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

/**
 * Passes the focus flag of the bound view on to OrderVipSelectedDialogFragment.onSearchEtFocusChanged.
 */
class OrderVipSelectedDialogFragmentFocusChangeListener implements View.OnFocusChangeListener {
  final OrderVipSelectedDialogFragment_ViewBinding binding;

  final OrderVipSelectedDialogFragment target;

  OrderVipSelectedDialogFragmentFocusChangeListener(OrderVipSelectedDialogFragment_ViewBinding binding, OrderVipSelectedDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    target.onSearchEtFocusChanged(hasFocus);
  }
}
