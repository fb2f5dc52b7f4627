/*
 * Routes a debounced click on its view to SaleGdSubmitActivity.onClicked with that view; the
 * binding and activity are final, set once in the constructor and never changed.
 */
package com.belmero.czb.hd.sale.activity.gd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitSubmitClickListener extends DebouncingOnClickListener {

    final SaleGdSubmitActivity_ViewBinding binding;
    final SaleGdSubmitActivity activity;

    SubmitSubmitClickListener(SaleGdSubmitActivity_ViewBinding binding, SaleGdSubmitActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
