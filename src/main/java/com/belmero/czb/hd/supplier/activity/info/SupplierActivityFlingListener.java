/*
 * On any fling of the list, hides the soft keyboard and clears focus from the search field, then
 * returns false so RecyclerView still runs its own fling.
 */
package com.belmero.czb.hd.supplier.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

 class SupplierActivityFlingListener extends RecyclerView.OnFlingListener {

    final SupplierActivity activity;

    SupplierActivityFlingListener(SupplierActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerView);
        activity.binding.searchEditText.clearFocus();
        return false;
    }
}
