/*
 * Hides the keyboard and clears focus from the search input when the list is flung.
 */
package com.belmero.czb.hd.dg.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 微信列表滑动事件
 */
class DgWeChatFlingListener extends RecyclerView.OnFlingListener {
    final DgWeChatActivity activity;

    DgWeChatFlingListener(DgWeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.listView);
        activity.binding.searchInput.clearFocus();
        // Returning false marks the fling as not consumed, so RecyclerView still scrolls as usual.
        return false;
    }
}
