/*
 * Sends clicks from a second view of the edit dialog to the shared onViewClicked, which can tell
 * it from the back and confirm views only by the view passed in.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced forwarder for VipEditDialogFragment, calling the same shared click handler.
 */
class EditDialogCancelButtonClickListener extends DebouncingOnClickListener {
  final VipEditDialogFragment_ViewBinding binding;

  final VipEditDialogFragment fragment;

  EditDialogCancelButtonClickListener(VipEditDialogFragment_ViewBinding binding,
      VipEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // This runs on the main thread, after the base class has dropped any repeat click.
    fragment.onViewClicked(view);
  }
}
