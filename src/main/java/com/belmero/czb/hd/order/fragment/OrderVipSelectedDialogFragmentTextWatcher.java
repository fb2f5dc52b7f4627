/*
 * Ignores the before-change and on-change callbacks and acts only once an edit is complete. It
 * passes the whole Editable, not the changed range, to the fragment, so every edit, clearing the
 * text included, triggers a call.
 */
package com.belmero.czb.hd.order.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to OrderVipSelectedDialogFragment.onSearchEtTextChanged once it has changed.
 */
class OrderVipSelectedDialogFragmentTextWatcher implements TextWatcher {
  final OrderVipSelectedDialogFragment_ViewBinding binding;

  final OrderVipSelectedDialogFragment target;

  OrderVipSelectedDialogFragmentTextWatcher(OrderVipSelectedDialogFragment_ViewBinding binding, OrderVipSelectedDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    target.onSearchEtTextChanged(s);
  }
}
