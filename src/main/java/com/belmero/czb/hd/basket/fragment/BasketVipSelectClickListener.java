/*
 * Debounced click listener for BasketVipSelectDialogFragment. Unlike the type dialogs' listeners,
 * doClick calls the fragment's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketVipSelectClickListener extends DebouncingOnClickListener {
  final BasketVipSelectDialogFragment_ViewBinding binding;

  final BasketVipSelectDialogFragment fragment;

  BasketVipSelectClickListener(BasketVipSelectDialogFragment_ViewBinding binding, BasketVipSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked();
  }
}
