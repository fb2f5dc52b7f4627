/*
 * Hides the soft keyboard and takes focus away from the search field whenever the list is flung,
 * so the list can be scrolled without the keyboard showing.
 */
package com.belmero.czb.hd.dg.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class DgInfoFlingListener extends RecyclerView.OnFlingListener {
  final DgInfoActivity activity;

  DgInfoFlingListener(DgInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(activity.binding.recyclerView);
    activity.binding.searchInput.clearFocus();
    return false;
  }
}
