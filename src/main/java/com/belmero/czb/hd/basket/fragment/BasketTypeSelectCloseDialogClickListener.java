/*
 * Debounced click listener for BasketTypeSelectDialogFragment. The ButterKnife base drops rapid
 * repeat clicks before doClick forwards the clicked view to the fragment's shared onViewClicked
 * handler.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketTypeSelectCloseDialogClickListener extends DebouncingOnClickListener {
  final BasketTypeSelectDialogFragment_ViewBinding binding;

  final BasketTypeSelectDialogFragment fragment;

  BasketTypeSelectCloseDialogClickListener(BasketTypeSelectDialogFragment_ViewBinding binding, BasketTypeSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
