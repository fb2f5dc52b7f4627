/*
 * On any fling of the list, hides the soft keyboard from the content layout and clears focus from
 * the search field.
 */
package com.belmero.czb.hd.inventory.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class InventoryFlingListener extends RecyclerView.OnFlingListener {

    final InventoryActivity activity;

    InventoryFlingListener(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.contentLayout);
        activity.binding.searchEt.clearFocus();
        // Returning false leaves the fling unhandled, so the RecyclerView still scrolls it as
        // usual.
        return false;
    }
}
