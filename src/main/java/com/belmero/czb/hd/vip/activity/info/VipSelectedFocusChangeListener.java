/*
 * Passes every focus gain or loss of the view it is attached to straight to the activity's
 * onSearchEtFocusChanged, with no debouncing.
 */
package com.belmero.czb.hd.vip.activity.info;

import android.view.View;

class VipSelectedFocusChangeListener implements View.OnFocusChangeListener {

    final VipSelectedActivity_ViewBinding binding;
    final VipSelectedActivity activity;

    VipSelectedFocusChangeListener(VipSelectedActivity_ViewBinding binding, VipSelectedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
