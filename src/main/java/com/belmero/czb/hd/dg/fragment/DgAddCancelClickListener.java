package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding of the cancel button; the view is passed so onViewClicked can switch on its id.
 */
class DgAddCancelClickListener extends DebouncingOnClickListener {
  final DgAddDialogFragment_ViewBinding binding;
  final DgAddDialogFragment fragment;

  DgAddCancelClickListener(DgAddDialogFragment_ViewBinding binding, DgAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View x) {
    fragment.onViewClicked(x);
  }
}
