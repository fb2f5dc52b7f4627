/*
 * Handles the weight dialog's outcome for the add-product fragment: a picked unit is saved through
 * the fragment's tenant config model, while cancelling dismisses the fragment.
 */
package com.belmero.czb.hd.product.fragment;

import com.belmero.czb.hd.enums.PermissionKey;

class ProductWeightListener implements ProductWeightDialogFragment.WeightSelectListener {
    final ProductAddDialogFragment fragment;

    ProductWeightListener(ProductAddDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeightSelected(String bigUnit) {
        // The key and value arrays pair by index, with one entry each.
        fragment.tenantConfigModel.savePlatformConfig(
                new String[]{PermissionKey.PRODUCT_WEIGHT_UNIT.name()},
                new String[]{bigUnit}, PermissionKey.PRODUCT_WEIGHT_UNIT);
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
    }
}
