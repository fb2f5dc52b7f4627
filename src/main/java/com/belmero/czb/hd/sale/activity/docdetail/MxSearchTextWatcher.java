/*
 * Relays edits of the Mx search field to SalePhMxActivity.onSearchEtTextChanged. Of the three
 * TextWatcher callbacks, only afterTextChanged does work, passing along the field's live Editable.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the edited text of the search field to SalePhMxActivity.onSearchEtTextChanged once it has changed.
 */
class MxSearchTextWatcher implements TextWatcher {
  final SalePhMxActivity_ViewBinding binding;

  final SalePhMxActivity target;

  MxSearchTextWatcher(SalePhMxActivity_ViewBinding binding, SalePhMxActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Left empty, so each edit yields a single call, made once the text is final.
   */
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
