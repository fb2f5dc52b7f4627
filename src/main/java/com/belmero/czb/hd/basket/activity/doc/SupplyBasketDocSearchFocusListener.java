/*
 * Relays focus changes of the attached view into the supply basket document activity's
 * onSearchEtFocusChanged, keeping only the gained-or-lost flag.
 */
package com.belmero.czb.hd.basket.activity.doc;

import android.view.View;

class SupplyBasketDocSearchFocusListener implements View.OnFocusChangeListener {
    final SupplyBasketDocActivity_ViewBinding binding;
    final SupplyBasketDocActivity activity;

    SupplyBasketDocSearchFocusListener(SupplyBasketDocActivity_ViewBinding _binding, SupplyBasketDocActivity _activity) {
        binding = _binding;
        activity = _activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The view itself is ignored, so each field wired this way reports to the same handler.
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
