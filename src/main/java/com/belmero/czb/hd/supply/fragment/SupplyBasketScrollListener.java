/*
 * Watches scrolling of a SupplyBasketDialogFragment list and rebinds the custom keyboard's special
 * keys once the row at the fragment's currentPosition has scrolled out of view in the scroll
 * direction.
 */
package com.belmero.czb.hd.supply.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.CustomKeyboard;

/**
 * @desc ：滚动监听
 */
class SupplyBasketScrollListener extends RecyclerView.OnScrollListener {

    final SupplyBasketDialogFragment fragment;
    final LinearLayoutManager layoutManager;
    final CustomKeyboard keyboard;

    SupplyBasketScrollListener(SupplyBasketDialogFragment fragment, LinearLayoutManager layoutManager, CustomKeyboard keyboard) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.keyboard = keyboard;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int num = this.layoutManager.getChildCount();
        int first = this.layoutManager.findFirstVisibleItemPosition();
        // Example going down: the first visible row is 8 and currentPosition is 7, so it rebinds.
        // Going up: first is 0, there are 5 children and currentPosition is 9, so 0 + 5 < 9 and it
        // rebinds. It fires again on every scroll event while the condition holds.
        if ((dy > 0 && first > this.fragment.currentPosition) || (dy < 0 && first + num < this.fragment.currentPosition)) {
            this.keyboard.bindSpecialKeyListener();
        }
    }
}
