package com.belmero.czb.hd.supplier.activity.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 /**
  * Debounced click on leftImageButton (it opens the drag screen), forwarded to the same onViewClicked used by the other
  * buttons.
  */
 class SupplierLeftImageButtonClickListener extends DebouncingOnClickListener {

    final SupplierActivity_ViewBinding binding;
    final SupplierActivity activity;

    SupplierLeftImageButtonClickListener(SupplierActivity_ViewBinding binding, SupplierActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
