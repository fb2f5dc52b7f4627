/*
 * Fling listener for the selected-supplier list: any fling hides the keyboard and clears the
 * search field's focus. It returns false, so RecyclerView still handles the fling itself in its
 * usual way.
 */
package com.belmero.czb.hd.supplier.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SupplierFlingListener extends RecyclerView.OnFlingListener {
    final SupplierSelectedActivity activity;

    SupplierFlingListener(SupplierSelectedActivity supplierSelectedActivity) {
        this.activity = supplierSelectedActivity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(this.activity.binding.recyclerView);
        this.activity.binding.searchInput.clearFocus();
        return false;
    }
}
