/*
 * Hides the keyboard and clears search-box focus whenever the order list is flung. It returns
 * false so the RecyclerView still carries out its normal fling.
 */
package com.belmero.czb.hd.order.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class OrderWeChatFlingListener extends RecyclerView.OnFlingListener {

    final OrderWeChatActivity activity;

    OrderWeChatFlingListener(OrderWeChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.orderRecycler);
        activity.binding.searchInput.clearFocus();
        return false;
    }
}
