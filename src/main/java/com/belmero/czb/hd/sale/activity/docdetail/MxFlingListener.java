/*
 * When the Mx list is flung, hides the soft keyboard and takes focus off the search field.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class MxFlingListener extends RecyclerView.OnFlingListener {
  final SalePhMxActivity activity;

  MxFlingListener(SalePhMxActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(this.activity.binding.recyclerView);
    this.activity.binding.searchEt.clearFocus();
    // Returning false leaves the fling to RecyclerView, so the list still scrolls normally.
    return false;
  }
}
