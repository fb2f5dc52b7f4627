/*
 * Watches the counted-quantity input and limits its text after every edit. The stored fragment is
 * not used by the callbacks.
 */
package com.belmero.czb.hd.inventory.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmero.czb.hd.util.DecimalInputFilter;

/**
 * Keeps the counted quantity typed in InventoryCheckFragment to at most two decimal places.
 */
class InventoryCountTextWatcher implements TextWatcher {
  final InventoryCheckFragment fragment;

  InventoryCountTextWatcher(InventoryCheckFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Changing s here fires the text watchers again, so the limiting call also runs on its own
    // result.
    DecimalInputFilter.limitTwoDecimals(s);
  }
}
