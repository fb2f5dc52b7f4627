/*
 * On any fling of the list, hides the soft keyboard and takes focus off the search input.
 */
package com.belmero.czb.hd.vip.activity.info;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.databinding.ActivityVipSelectedBinding;

class VipSelectedFlingListener extends RecyclerView.OnFlingListener {

    final VipSelectedActivity activity;

    VipSelectedFlingListener(VipSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerList);
        activity.binding.searchInput.clearFocus();
        // Returning false leaves the fling unhandled, so RecyclerView still scrolls as usual.
        return false;
    }
}
