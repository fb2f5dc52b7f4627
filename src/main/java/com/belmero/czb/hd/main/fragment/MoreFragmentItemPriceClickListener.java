/*
 * Hands every click that the DebouncingOnClickListener base lets through to
 * MoreFragment.onViewClicked, passing the clicked view, and stores the binding next to the
 * fragment.
 */
package com.belmero.czb.hd.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreFragmentItemPriceClickListener extends DebouncingOnClickListener {
  final MoreFragment_ViewBinding binding;

  final MoreFragment fragment;

  MoreFragmentItemPriceClickListener(MoreFragment_ViewBinding binding, MoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
