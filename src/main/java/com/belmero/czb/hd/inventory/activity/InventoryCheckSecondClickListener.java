/*
 * Holds an InventoryCheckActivity and its view binding, and routes debounced clicks to the
 * activity's onViewClicked, which tells the views apart by their id.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryCheckSecondClickListener extends DebouncingOnClickListener {
  final InventoryCheckActivity_ViewBinding binding;

  final InventoryCheckActivity activity;

  InventoryCheckSecondClickListener(InventoryCheckActivity_ViewBinding binding,
      InventoryCheckActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
