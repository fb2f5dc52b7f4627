/*
 * Fling listener for the basket selection dialog's list that hides the soft keyboard from the list
 * view and clears focus from the search field.
 */
package com.belmero.czb.hd.sale.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class BasketListFlingListener extends RecyclerView.OnFlingListener {
  final SaleBasketSelectedDialogFragment fragment;

  BasketListFlingListener(SaleBasketSelectedDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(fragment.binding.recyclerView);
    fragment.binding.searchEdit.clearFocus();
    // Returning false leaves the fling unhandled, so the RecyclerView still performs its normal
    // fling scroll.
    return false;
  }
}
