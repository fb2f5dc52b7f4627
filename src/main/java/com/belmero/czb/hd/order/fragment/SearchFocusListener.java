/*
 * Relays a view's focus changes to the order VIP selection dialog fragment.
 */
package com.belmero.czb.hd.order.fragment;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final OrderVipSelectedDialogFragment_ViewBinding binding;
    final OrderVipSelectedDialogFragment target;

    SearchFocusListener(OrderVipSelectedDialogFragment_ViewBinding binding, OrderVipSelectedDialogFragment orderVipSelectedDialogFragment) {
        this.binding = binding;
        this.target = orderVipSelectedDialogFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only the focus state is passed on, so this behaves the same whichever view it is
        // attached to.
        this.target.onSearchEtFocusChanged(hasFocus);
    }
}
