/*
 * Passes each accepted debounced click to TransferAddDialogFragment.onViewClicked, which sibling
 * listeners also call, so the fragment picks its action by the view.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferAddCancelBtnClickListener extends DebouncingOnClickListener {
  final TransferAddDialogFragment_ViewBinding binding;

  TransferAddCancelBtnClickListener(final TransferAddDialogFragment_ViewBinding binding, final TransferAddDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  /**
   * This field is declared after the constructor, but as a final field it is still assigned there
   * before doClick can run.
   */
  final TransferAddDialogFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
  
}
