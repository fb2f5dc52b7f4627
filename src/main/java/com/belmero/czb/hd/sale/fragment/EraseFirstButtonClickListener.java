/*
 * Sends a click on one EraseDialogFragment button, with the clicked view, to the fragment's
 * onViewClicked so it can tell the buttons apart.
 */
package com.belmero.czb.hd.sale.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EraseFirstButtonClickListener extends DebouncingOnClickListener {
  final EraseDialogFragment_ViewBinding binding;
  final EraseDialogFragment fragment;

  EraseFirstButtonClickListener(EraseDialogFragment_ViewBinding eraseDialogFragment_ViewBinding, EraseDialogFragment eraseDialogFragment) {
    this.binding = eraseDialogFragment_ViewBinding;
    this.fragment = eraseDialogFragment;
  }

  /**
   * This runs only when the debouncing base class accepts the click.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
