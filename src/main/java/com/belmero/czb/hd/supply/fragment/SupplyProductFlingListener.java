/*
 * On a fling of the product list, hides the soft keyboard and clears focus from the fragment's
 * search field. It returns false, so RecyclerView still performs the fling.
 */
package com.belmero.czb.hd.supply.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SupplyProductFlingListener extends RecyclerView.OnFlingListener {
    final SupplyProductDialogFragment fragment;

    SupplyProductFlingListener(SupplyProductDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(this.fragment.binding.listRecycler);
        this.fragment.binding.searchEdit.clearFocus();
        return false;
    }
}
