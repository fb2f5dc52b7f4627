/*
 * Debounced listener created with an InventoryCheckActivity and its view binding. Each click that
 * gets past the debounce goes to the activity's onViewClicked with the clicked view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryCheckFifthClickListener extends DebouncingOnClickListener {
  final InventoryCheckActivity_ViewBinding binding;

  final InventoryCheckActivity activity;

  InventoryCheckFifthClickListener(InventoryCheckActivity_ViewBinding binding,
      InventoryCheckActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
