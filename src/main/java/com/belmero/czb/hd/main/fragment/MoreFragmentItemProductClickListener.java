/*
 * Click bridge for one MoreFragment row. The fragment's single onViewClicked handler receives the
 * clicked view and acts on its id, once the base class has filtered repeat taps.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards the clicked view to MoreFragment.onViewClicked.
 */
class MoreFragmentItemProductClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;

  final MoreFragment fragment;

  MoreFragmentItemProductClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
    this.binding=binding;
    this.fragment=fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
