/*
 * Forwards each debounced click to InventoryCheckActivity.onViewClicked, passing the clicked view.
 * The binding and activity are both kept in final fields set by the constructor.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryCheckFirstClickListener extends DebouncingOnClickListener {
  final InventoryCheckActivity_ViewBinding binding;

  final InventoryCheckActivity activity;

  InventoryCheckFirstClickListener(InventoryCheckActivity_ViewBinding binding, InventoryCheckActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
