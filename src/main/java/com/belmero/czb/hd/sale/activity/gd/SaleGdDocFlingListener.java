/*
 * On any fling of the sales list, hides the keyboard and clears focus from the search field, which
 * turns load more back on through the focus listener.
 */
package com.belmero.czb.hd.sale.activity.gd;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SaleGdDocFlingListener extends RecyclerView.OnFlingListener {
  final SaleGdDocActivity activity;

  SaleGdDocFlingListener(SaleGdDocActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(activity.binding.recyclerView);
    activity.binding.searchEdit.clearFocus();
    // Returning false leaves the fling unconsumed, so the RecyclerView still scrolls normally.
    return false;
  }
}
