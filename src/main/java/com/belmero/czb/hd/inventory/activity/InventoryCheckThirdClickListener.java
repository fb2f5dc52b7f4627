/*
 * Debounced listener whose doClick passes the clicked view to
 * InventoryCheckActivity.onViewClicked. It keeps both the binding and the activity given to its
 * constructor in final fields.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryCheckThirdClickListener extends DebouncingOnClickListener {
  final InventoryCheckActivity_ViewBinding binding;

  final InventoryCheckActivity activity;

  InventoryCheckThirdClickListener(InventoryCheckActivity_ViewBinding binding,
      InventoryCheckActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
