/*
 * Rebinds the custom keyboard's special-key listener once the row at SaleSzDialogFragment's
 * currentRecyclePosition scrolls out of the list's visible range.
 */
package com.belmero.czb.hd.sale.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.CustomKeyboard;

class SaleSzScrollListener extends RecyclerView.OnScrollListener {
    final SaleSzDialogFragment fragment;
    final LinearLayoutManager layoutManager;
    final CustomKeyboard keyboard;

    SaleSzScrollListener(SaleSzDialogFragment fragment, LinearLayoutManager layoutManager, CustomKeyboard keyboard) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.keyboard = keyboard;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int childCount = this.layoutManager.getChildCount();
        int firstVisiblePosition = this.layoutManager.findFirstVisibleItemPosition();
        // the current row has scrolled out of the visible range
        if (dy > 0 && firstVisiblePosition > this.fragment.currentRecyclePosition || dy < 0 && firstVisiblePosition + childCount < this.fragment.currentRecyclePosition) {
            this.keyboard.bindSpecialKeyListener();
        }
    }
}
