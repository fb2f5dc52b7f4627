/*
 * Reports focus gained or lost to the activity's onSearchEtFocusChanged. Only the flag goes
 * through; the view whose focus changed is not passed on.
 */
package com.belmero.czb.hd.dg.activity;

import android.view.View;

class DgTcSettingFocusListener implements View.OnFocusChangeListener {
    final DgTcSettingActivity_ViewBinding binding;
    final DgTcSettingActivity activity;

    DgTcSettingFocusListener(DgTcSettingActivity_ViewBinding binding, DgTcSettingActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        activity.onSearchEtFocusChanged(hasFocus);
    }
}
