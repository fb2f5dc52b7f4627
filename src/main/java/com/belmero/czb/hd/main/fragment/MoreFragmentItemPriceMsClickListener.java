/*
 * Click bridge for one MoreFragment row. Taps are debounced by the base class, then sent to
 * onViewClicked, where the view's id decides which action runs.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that passes each accepted click to MoreFragment.onViewClicked.
 */
class MoreFragmentItemPriceMsClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;

  final MoreFragment fragment;

  MoreFragmentItemPriceMsClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
