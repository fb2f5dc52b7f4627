/*
 * On any fling of the list, hides the soft keyboard via the fragment's vipList view and clears
 * focus from the search field. Returning false leaves RecyclerView to perform the fling itself.
 */
package com.belmero.czb.hd.basket.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class BasketVipSelectFlingListener extends RecyclerView.OnFlingListener {
  final BasketVipSelectDialogFragment fragment;

  BasketVipSelectFlingListener(BasketVipSelectDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(this.fragment.binding.vipList);
    this.fragment.binding.searchEditText.clearFocus();
    return false;
  }
}
