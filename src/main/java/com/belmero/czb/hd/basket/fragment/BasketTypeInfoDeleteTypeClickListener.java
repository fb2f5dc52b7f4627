/*
 * Debounced click listener that forwards the clicked view to
 * BasketTypeInfoDialogFragment.onViewClicked. The ButterKnife base filters quick repeat clicks
 * first, so one tap reaches the shared handler.
 */
package com.belmero.czb.hd.basket.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BasketTypeInfoDeleteTypeClickListener extends DebouncingOnClickListener {
  final BasketTypeInfoDialogFragment_ViewBinding binding;

  final BasketTypeInfoDialogFragment fragment;

  BasketTypeInfoDeleteTypeClickListener(BasketTypeInfoDialogFragment_ViewBinding binding, BasketTypeInfoDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
