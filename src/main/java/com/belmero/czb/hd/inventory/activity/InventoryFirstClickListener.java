/*
 * Forwards each click that the inherited debouncing lets through to the inventory activity's
 * onViewClicked, passing the clicked view so that method can tell the source apart.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryFirstClickListener extends DebouncingOnClickListener {

    final InventoryActivity_ViewBinding binding;
    final InventoryActivity activity;

    InventoryFirstClickListener(InventoryActivity_ViewBinding binding, InventoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
