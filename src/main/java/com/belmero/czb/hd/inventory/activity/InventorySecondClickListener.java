/*
 * Hands every click that survives the inherited debouncing to the inventory activity's
 * onViewClicked, along with the clicked view so the activity can branch on its id.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventorySecondClickListener extends DebouncingOnClickListener {

    final InventoryActivity_ViewBinding binding;
    final InventoryActivity activity;

    InventorySecondClickListener(InventoryActivity_ViewBinding binding, InventoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
