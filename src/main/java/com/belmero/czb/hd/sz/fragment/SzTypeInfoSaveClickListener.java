/*
 * Relays a debounced click on the save button to SzTypeInfoDialogFragment.onViewClicked. There the
 * id leads to validation and then create or update.
 */
package com.belmero.czb.hd.sz.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SzTypeInfoSaveClickListener extends DebouncingOnClickListener {
  final SzTypeInfoDialogFragment_ViewBinding binding;

  final SzTypeInfoDialogFragment fragment;

  SzTypeInfoSaveClickListener(SzTypeInfoDialogFragment_ViewBinding binding,
      SzTypeInfoDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}
