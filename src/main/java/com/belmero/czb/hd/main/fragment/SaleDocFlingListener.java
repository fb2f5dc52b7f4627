/*
 * Any fling on the sale document list, whatever its velocity, hides the keyboard and unfocuses the
 * search field.
 */
package com.belmero.czb.hd.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 列表滑动时隐藏键盘并清除搜索框焦点
 */
class SaleDocFlingListener extends RecyclerView.OnFlingListener {

    /**
     * Its binding is read on every fling and must be set by then.
     */
    final SaleDocFragment fragment;

    SaleDocFlingListener(SaleDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(fragment.binding.recyclerView);
        fragment.binding.etSearch.clearFocus();
        // Returning false leaves the fling to RecyclerView's default scrolling.
        return false;
    }
}
