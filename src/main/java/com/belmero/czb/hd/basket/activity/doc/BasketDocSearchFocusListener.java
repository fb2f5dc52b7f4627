/*
 * Relays focus changes of the view it is attached to into the basket document activity's
 * onSearchEtFocusChanged, passing on only the focus flag.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

class BasketDocSearchFocusListener implements View.OnFocusChangeListener {
    final BasketDocActivity_ViewBinding binding;
    final BasketDocActivity activity;

    BasketDocSearchFocusListener(BasketDocActivity_ViewBinding _binding, BasketDocActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The view argument is dropped, so this listener suits a single search field.
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
