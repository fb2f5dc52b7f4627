/*
 * On any fling it hides the keyboard and clears focus from the activity's search field. It returns
 * false so the RecyclerView still performs its normal fling.
 */
package com.belmero.czb.hd.supply.activity.doc;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SupplyDocNetFlingListener extends RecyclerView.OnFlingListener {
    final SupplyDocNetActivity activity;

    SupplyDocNetFlingListener(SupplyDocNetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.recyclerView);
        activity.binding.searchEditText.clearFocus();

        return false;
    }
}
