/*
 * Shows or hides the activity's topBar and bottomBar once the RecyclerView stops scrolling, based
 * on whether the list's first and last items are fully on screen.
 */
package com.belmero.czb.hd.sale.activity.revise;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SaleReviseReturnScrollListener extends RecyclerView.OnScrollListener {

    final SaleReturnReviseActivity activity;

    SaleReviseReturnScrollListener(SaleReturnReviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The list must use a LinearLayoutManager or a subclass, or the cast fails; with no
        // manager set, nothing changes.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (manager == null) {
            return;
        }

        // Bars are only updated when scrolling settles, not while dragging or flinging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();

            int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();

            int itemCount = manager.getItemCount();

            // With no fully visible item the position is RecyclerView.NO_POSITION (-1), so topBar
            // shows.
            if (firstCompletelyVisibleItemPosition == 0) {
                this.activity.binding.topBar.setVisibility(View.GONE);
            } else {
                this.activity.binding.topBar.setVisibility(View.VISIBLE);
            }

            // For an empty list, itemCount - 1 is -1, which matches NO_POSITION, so bottomBar
            // hides.
            if (lastCompletelyVisibleItemPosition == (itemCount - 1)) {
                this.activity.binding.bottomBar.setVisibility(View.GONE);
            } else {
                this.activity.binding.bottomBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
