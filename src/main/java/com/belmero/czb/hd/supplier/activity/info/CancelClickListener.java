package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click on the cancel button, forwarded to the same onViewClicked used by the other
  * buttons.
  */
 class CancelClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    CancelClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
