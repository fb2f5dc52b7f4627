/*
 * Hides the soft keyboard and clears focus from the activity's search box whenever its list is
 * flung.
 */
package com.belmero.czb.hd.vip.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class VipActivityFlingListener extends RecyclerView.OnFlingListener {

    final VipActivity activity;

    VipActivityFlingListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerView);
        activity.binding.searchInput.clearFocus();
        // Returning false leaves the fling to the RecyclerView's own handling.
        return false;
    }
}
