/*
 * Reacts when a list stops scrolling by toggling the scan and search icons in the activity's
 * binding. The scan icon hides while the first item is fully visible, and the search icon hides
 * while the last one is.
 */
package com.belmero.czb.hd.inventory.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class InventoryCheckScrollListener extends RecyclerView.OnScrollListener {

    final InventoryCheckActivity activity;

    InventoryCheckScrollListener(InventoryCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes a LinearLayoutManager or a subclass; any other manager throws here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstCompletelyPos = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyPos = layoutManager.findLastCompletelyVisibleItemPosition();
            int size = layoutManager.getItemCount();
            if (firstCompletelyPos == 0) {
                activity.binding.scanIcon.setVisibility(View.GONE);
            } else {
                activity.binding.scanIcon.setVisibility(View.VISIBLE);
            }
            // With 10 items, the search icon hides only while position 9 is fully shown. An empty
            // list also hides it, since the finder then returns -1, which equals 0 - 1.
            if (lastCompletelyPos == size - 1) {
                activity.binding.searchIcon.setVisibility(View.GONE);
            } else {
                activity.binding.searchIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
