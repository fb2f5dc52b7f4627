/*
 * Installed on the activity's RecyclerView by init. Clearing search focus re-enables load-more
 * through onSearchEtFocusChanged, and returning false lets the RecyclerView still perform the
 * fling itself.
 */
package com.belmero.czb.hd.sale.activity.sz;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 列表滑动时隐藏键盘并清除搜索框焦点
 */
class SaleSzDocNetFlingListener extends RecyclerView.OnFlingListener{

    final SaleSzDocNetActivity activity;

    SaleSzDocNetFlingListener(SaleSzDocNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerView);
        activity.binding.searchEt.clearFocus();
        return false;
    }

}
