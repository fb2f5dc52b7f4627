/*
 * Click listener for an InventoryCheckActivity view. DebouncingOnClickListener filters rapid
 * repeats, and each click it accepts calls the activity's onViewClicked with that view.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryCheckFourthClickListener extends DebouncingOnClickListener {
  final InventoryCheckActivity_ViewBinding binding;

  final InventoryCheckActivity activity;

  InventoryCheckFourthClickListener(InventoryCheckActivity_ViewBinding binding,
      InventoryCheckActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
