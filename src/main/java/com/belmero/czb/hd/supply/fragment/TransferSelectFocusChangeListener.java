/*
 * Relays focus changes of the search field to TransferSelectDialogFragment.onSearchEtFocusChanged,
 * which turns load-more off while the field is focused and back on when focus leaves.
 */
package com.belmero.czb.hd.supply.fragment;

import android.view.View;

class TransferSelectFocusChangeListener implements View.OnFocusChangeListener {
  final TransferSelectDialogFragment_ViewBinding binding;

  TransferSelectFocusChangeListener(final TransferSelectDialogFragment_ViewBinding binding, final TransferSelectDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  final TransferSelectDialogFragment fragment;

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onSearchEtFocusChanged(hasFocus);
  }
  
}
