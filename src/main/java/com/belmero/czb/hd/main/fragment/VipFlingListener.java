package com.belmero.czb.hd.main.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * A fling on the customer list hides the keyboard and drops focus from the search field.
 */
class VipFlingListener extends RecyclerView.OnFlingListener {
  final VipFragment fragment;

  VipFlingListener(VipFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(fragment.binding.recyclerView);
    fragment.binding.clearEditText.clearFocus();
    // Returning false leaves the fling itself to RecyclerView, so scrolling still happens.
    return false;
  }
}
