/*
 * On any fling of the supplier list, hides the soft keyboard and takes focus away from the
 * fragment's search field.
 */
package com.belmero.czb.hd.supply.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

class BasketFlingListener extends RecyclerView.OnFlingListener {
  final BasketSupplierSelectDialogFragment fragment;

  BasketFlingListener(BasketSupplierSelectDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    WindowUtils.hideKeyboard(this.fragment.binding.supplierList);
    //让EditText失去焦点显示上拉
    this.fragment.binding.searchEditText.clearFocus();
    // Returning false leaves the fling unconsumed, so RecyclerView still scrolls as usual.
    return false;
  }
}
