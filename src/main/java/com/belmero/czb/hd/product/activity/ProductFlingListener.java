/*
 * Hides the keyboard for ProductActivity's search field and clears that field's focus on each
 * fling it receives.
 */
package com.belmero.czb.hd.product.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.util.WindowUtils;

/**
 * 商品列表滑动时收起键盘并清除搜索框焦点，不拦截滑动。
 */
class ProductFlingListener extends RecyclerView.OnFlingListener {
    final ProductActivity activity;

    ProductFlingListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(activity.binding.searchEditText);
        activity.binding.searchEditText.clearFocus();
        // Returning false leaves the fling to RecyclerView's normal handling.
        return false;
    }
}
