/*
 * Registered as a RecyclerView fling listener, it reads the activity's binding at every fling, so
 * binding must be set before the list can move.
 */
package com.belmero.czb.hd.sale.activity.doc;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 列表滑动时隐藏键盘并清除搜索框焦点
 */
class SupplierSelectedTextWatcher extends RecyclerView.OnFlingListener {

    final SaleDocNetActivity activity;

    SupplierSelectedTextWatcher(SaleDocNetActivity activity) {
        this.activity = activity;
    }

    /**
     * Only flings fast enough to pass RecyclerView's minimum fling velocity reach here; slow drags
     * leave the keyboard up.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerView);
        activity.binding.searchEdit.clearFocus();
        // Returning false leaves the fling to RecyclerView's default scrolling.
        return false;
    }
}
