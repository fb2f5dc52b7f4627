/*
 * Sends clicks from a third view of the edit dialog to the shared onViewClicked; the handler
 * receives the view and can tell it from the back and cancel views only by that.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third debounced forwarder for VipEditDialogFragment, passing the clicked view to onViewClicked.
 */
class EditDialogConfirmBtnClickListener extends DebouncingOnClickListener {
  final VipEditDialogFragment_ViewBinding binding;

  final VipEditDialogFragment fragment;

  EditDialogConfirmBtnClickListener(VipEditDialogFragment_ViewBinding binding,
      VipEditDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // This runs on the main thread, called from the base class's onClick.
    fragment.onViewClicked(view);
  }
}
