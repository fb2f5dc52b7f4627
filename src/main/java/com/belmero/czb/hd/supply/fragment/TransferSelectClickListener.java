/*
 * Sends a debounced click to TransferSelectDialogFragment.onViewClicked, which takes no arguments,
 * so the clicked view is dropped; the fragment then runs its own fast-click check.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferSelectClickListener extends DebouncingOnClickListener {
  final TransferSelectDialogFragment_ViewBinding binding;

  TransferSelectClickListener(final TransferSelectDialogFragment_ViewBinding binding, final TransferSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  final TransferSelectDialogFragment fragment;

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
  
}
