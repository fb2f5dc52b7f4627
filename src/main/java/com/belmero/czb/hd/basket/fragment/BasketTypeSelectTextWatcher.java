/*
 * Feeds each completed edit of a BasketTypeSelectDialogFragment text field to
 * onSearchEtTextChanged, so the fragment reacts once per change and gets the full current text
 * rather than the changed range.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches BasketTypeSelectDialogFragment's search field: a finished change goes to onSearchEtTextChanged.
 */
class BasketTypeSelectTextWatcher implements TextWatcher {
  final BasketTypeSelectDialogFragment_ViewBinding binding;

  final BasketTypeSelectDialogFragment fragment;

  BasketTypeSelectTextWatcher(BasketTypeSelectDialogFragment_ViewBinding binding, BasketTypeSelectDialogFragment fragment) {
    this.binding = binding;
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
    // Runs for every change to the field, including text set by code as well as typing.
    this.fragment.onSearchEtTextChanged(s);
  }
}
