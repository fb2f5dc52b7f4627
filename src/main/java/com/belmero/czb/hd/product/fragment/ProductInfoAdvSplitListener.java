/*
 * Relays check changes of a compound button in the advanced product info dialog to the fragment's
 * onSplitCheckedChanged.
 */
package com.belmero.czb.hd.product.fragment;

import android.widget.CompoundButton;

class ProductInfoAdvSplitListener implements CompoundButton.OnCheckedChangeListener {
    final ProductInfoAdvDialogFragment_ViewBinding binding;
    final ProductInfoAdvDialogFragment fragment;

    ProductInfoAdvSplitListener(ProductInfoAdvDialogFragment_ViewBinding binding, ProductInfoAdvDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Only the new checked state is passed on; the button itself is dropped.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.fragment.onSplitCheckedChanged(isChecked);
    }
}
