/*
 * Whenever the list is flung, this hides the soft keyboard and clears focus from the search input,
 * so typing ends as soon as the user scrolls.
 */
package com.belmero.czb.hd.dg.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 提成设置列表滑动事件
 */
class DgTcSettingFlingListener extends RecyclerView.OnFlingListener {
    final DgTcSettingActivity activity;

    DgTcSettingFlingListener(DgTcSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.listView2);
        activity.binding.searchInput.clearFocus();
        // Returning false leaves the fling unhandled, so RecyclerView still performs its normal
        // fling scroll.
        return false;
    }
}
