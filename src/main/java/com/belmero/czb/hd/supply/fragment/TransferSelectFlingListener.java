/*
 * On a fling of the transfer list, hides the soft keyboard and clears the search field's focus,
 * then returns false so the list still flings normally.
 */
package com.belmero.czb.hd.supply.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class TransferSelectFlingListener extends RecyclerView.OnFlingListener {
  final TransferSelectDialogFragment fragment;

  TransferSelectFlingListener(final TransferSelectDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(fragment.binding.recyclerView);
    fragment.binding.searchEdit.clearFocus();
    return false;
  }
  
}
