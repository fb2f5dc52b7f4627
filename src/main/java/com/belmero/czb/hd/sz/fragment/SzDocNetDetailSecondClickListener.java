/*
 * Relays a click, once DebouncingOnClickListener has let it through, to
 * SzDocNetDetailDialogFragment.onViewClicked with the clicked view. Both the fragment and its view
 * binding are fixed at construction.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzDocNetDetailSecondClickListener extends DebouncingOnClickListener {
  final SzDocNetDetailDialogFragment_ViewBinding binding;

  final SzDocNetDetailDialogFragment fragment;

  SzDocNetDetailSecondClickListener(SzDocNetDetailDialogFragment_ViewBinding binding,
      SzDocNetDetailDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
