package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding of the save button; the view is passed so onViewClicked can switch on its id.
 */
class DgEditSaveClickListener extends DebouncingOnClickListener {
  final DgEditDialogFragment_ViewBinding binding;
  final DgEditDialogFragment fragment;

  DgEditSaveClickListener(DgEditDialogFragment_ViewBinding binding, DgEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View x) {
    fragment.onViewClicked(x);
  }
}
