package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding of the cancel button; the view is passed so onViewClicked can switch on its id.
 */
class DgEditCancelClickListener extends DebouncingOnClickListener {
  final DgEditDialogFragment_ViewBinding binding;
  final DgEditDialogFragment fragment;

  DgEditCancelClickListener(DgEditDialogFragment_ViewBinding binding, DgEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View x) {
    fragment.onViewClicked(x);
  }
}
