/*
 * Relays each finished edit of one BasketTypeInfoDialogFragment text field to
 * fragment.onTextChanged; beforeTextChanged and onTextChanged are empty, so only the settled text
 * is reported.
 */
package com.belmero.czb.hd.basket.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches BasketTypeInfoDialogFragment's name field: a finished change goes to onTextChanged.
 */
class BasketTypeInfoTextWatcher implements TextWatcher {
  final BasketTypeInfoDialogFragment_ViewBinding binding;

  final BasketTypeInfoDialogFragment fragment;

  BasketTypeInfoTextWatcher(BasketTypeInfoDialogFragment_ViewBinding binding, BasketTypeInfoDialogFragment fragment) {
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
    // Receives the live Editable, so a change the fragment makes to it fires this watcher again.
    this.fragment.onTextChanged(s);
  }
}
