/*
 * On a fling of SupplyReviseProductDialogFragment's product list, hides the soft keyboard and
 * clears focus from the search field, then returns false so RecyclerView still runs its own fling.
 */
package com.belmero.czb.hd.supply.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SupplyReviseProductFlingListener extends RecyclerView.OnFlingListener {
  final SupplyReviseProductDialogFragment fragment;

  SupplyReviseProductFlingListener(final SupplyReviseProductDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(fragment.binding.rvProduct);
    fragment.binding.etSupplyProductSearch.clearFocus();
    return false;
  }
  
}
