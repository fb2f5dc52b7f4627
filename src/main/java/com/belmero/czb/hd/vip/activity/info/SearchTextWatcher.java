/*
 * TextWatcher for the search field that reports each change to VipSelectedActivity once, through
 * afterTextChanged. Its before and during callbacks are empty.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipSelectedActivity.onSearchEtTextChanged once it has changed.
 */
class SearchTextWatcher implements TextWatcher {
  final VipSelectedActivity_ViewBinding binding;

  final VipSelectedActivity target;

  SearchTextWatcher(VipSelectedActivity_ViewBinding binding, VipSelectedActivity target) {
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
    // The live Editable is passed, so editing it in the handler fires this watcher again.
    target.onSearchEtTextChanged(s);
  }
}
