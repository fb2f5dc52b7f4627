/*
 * On every fling of the select dialog's list, hides the keyboard and clears the search field's
 * focus, which turns load-more back on through the focus callback. It returns false so
 * RecyclerView still performs the fling.
 */
package com.belmero.czb.hd.sz.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class SzTypeSelectFlingListener extends RecyclerView.OnFlingListener {
  final SzTypeSelectDialogFragment fragment;

  SzTypeSelectFlingListener(SzTypeSelectDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(this.fragment.binding.recyclerView);
    this.fragment.binding.searchEdit.clearFocus();
    return false;
  }
}
