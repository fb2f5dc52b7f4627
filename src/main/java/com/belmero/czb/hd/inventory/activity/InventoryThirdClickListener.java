/*
 * Routes each debounced click on its view to the inventory activity's onViewClicked, passing the
 * view so the shared handler can pick the action by id.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InventoryThirdClickListener extends DebouncingOnClickListener {

    final InventoryActivity_ViewBinding binding;
    final InventoryActivity activity;

    InventoryThirdClickListener(InventoryActivity_ViewBinding binding, InventoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
