/*
 * Passes each focus change of its view to the inventory activity's onSearchEtFocusChanged, handing
 * on only whether focus was gained or lost; the view itself is dropped.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

class InventorySearchFocusListener implements View.OnFocusChangeListener {

    final InventoryActivity_ViewBinding binding;
    final InventoryActivity activity;

    InventorySearchFocusListener(InventoryActivity_ViewBinding binding, InventoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        activity.onSearchEtFocusChanged(focused);
    }
}
