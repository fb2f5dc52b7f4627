/*
 * Sends debounced clicks from one view of the edit dialog to a handler it shares with the cancel
 * and confirm listeners, so the passed view is what tells them apart.
 */
package com.belmero.czb.hd.vip.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes debounced clicks to VipEditDialogFragment.onViewClicked, which receives the clicked view.
 */
class EditDialogBackBtnClickListener extends DebouncingOnClickListener {
  final VipEditDialogFragment_ViewBinding binding;

  final VipEditDialogFragment fragment;

  EditDialogBackBtnClickListener(VipEditDialogFragment_ViewBinding binding,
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
