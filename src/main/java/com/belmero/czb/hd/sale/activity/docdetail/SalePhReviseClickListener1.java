/*
 * Routes clicks to SalePhReviseActivity.onViewClicked, passing the view so the activity picks the
 * action from it.
 */
package com.belmero.czb.hd.sale.activity.docdetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalePhReviseClickListener1 extends DebouncingOnClickListener {
    final SalePhReviseActivity_ViewBinding binding;
    final SalePhReviseActivity activity;

    SalePhReviseClickListener1(SalePhReviseActivity_ViewBinding binding,
            SalePhReviseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Called only for clicks that DebouncingOnClickListener does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
