/*
 * Hides the soft keyboard and clears focus from the search input whenever the bill list is flung,
 * reaching both views through the activity's binding cast to ActivityVipBillBinding.
 */
package com.belmero.czb.hd.vip.activity.opr;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;
import com.belmero.czb.hd.databinding.ActivityVipBillBinding;

class VipTodayBillFlingListener extends RecyclerView.OnFlingListener {
  final VipTodayBillActivity activity;

  VipTodayBillFlingListener(VipTodayBillActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(((ActivityVipBillBinding)this.activity.binding).recyclerView);
    ((ActivityVipBillBinding)this.activity.binding).searchInput.clearFocus();
    // Returning false leaves the fling unconsumed, so RecyclerView still scrolls as usual.
    return false;
  }
}
