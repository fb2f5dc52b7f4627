package com.belmero.czb.hd.dg.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding of the save button; the view is passed so onViewClicked can switch on its id.
 */
class DgAddSaveClickListener extends DebouncingOnClickListener {
  final DgAddDialogFragment_ViewBinding binding;
  final DgAddDialogFragment fragment;

  DgAddSaveClickListener(DgAddDialogFragment_ViewBinding binding, DgAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View x) {
    fragment.onViewClicked(x);
  }
}
