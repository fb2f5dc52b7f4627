/*
 * On each fling of the bill list, hides the soft keyboard and takes focus off the search field.
 */
package com.belmero.czb.hd.vip.activity.opr;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class VipAllBillFlingListener extends RecyclerView.OnFlingListener {
  final VipAllBillActivity activity;

  VipAllBillFlingListener(VipAllBillActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(activity.binding.recyclerView);
    activity.binding.searchEdit.clearFocus();
    // Returning false lets the list still run its own fling.
    return false;
  }
}
