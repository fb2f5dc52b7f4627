/*
 * Forwards a debounced click on MoreFragment's order item to MoreFragment.onViewClicked, passing
 * the clicked view so the fragment can branch on its id.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreFragmentItemOrderClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;
  final MoreFragment fragment;
  MoreFragmentItemOrderClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
