/*
 * Fling listener for the customer list. On each fling it hides the soft keyboard and clears focus
 * from the search box, which re-enables the fragment's loading and toast feedback.
 */
package com.belmero.czb.hd.order.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.belmero.czb.hd.databinding.DialogOrderVipSelectedBinding;
import com.belmero.czb.hd.util.WindowUtils;

class OrderVipSelectedDialogFragmentFlingListener extends RecyclerView.OnFlingListener {
    final OrderVipSelectedDialogFragment fragment;

    OrderVipSelectedDialogFragmentFlingListener(OrderVipSelectedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        WindowUtils.hideKeyboard(((DialogOrderVipSelectedBinding) fragment.binding).recyclerView);
        ((DialogOrderVipSelectedBinding) fragment.binding).searchEditText.clearFocus();
        // Returning false leaves the fling to the RecyclerView's normal scrolling.
        return false;
    }
}
