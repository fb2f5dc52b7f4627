/*
 * Reports edits of a second field in the edit dialog to the fragment, only once each change has
 * been applied to the text.
 */
package com.belmero.czb.hd.vip.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the bound view to VipEditDialogFragment.onVipNameTextChanged once it has changed.
 */
class VipNameTextWatcher implements TextWatcher {
  final VipEditDialogFragment_ViewBinding binding;

  final VipEditDialogFragment target;

  VipNameTextWatcher(VipEditDialogFragment_ViewBinding binding, VipEditDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * This is left empty because only the text after the edit is needed, not the old range.
   */
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // s is the field's own Editable, so changing it inside the handler triggers this callback
    // again.
    target.onVipNameTextChanged(s);
  }
}
