package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Unlike the detail listeners, this one forwards the debounced click to onEmployeeFilterClicked, not
 * onViewClicked.
 */
class InventoryDocNetClickListener extends DebouncingOnClickListener {
  final InventoryDocNetActivity_ViewBinding binding;

  final InventoryDocNetActivity activity;

  InventoryDocNetClickListener(InventoryDocNetActivity_ViewBinding binding,
      InventoryDocNetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onEmployeeFilterClicked(view);
  }
}
