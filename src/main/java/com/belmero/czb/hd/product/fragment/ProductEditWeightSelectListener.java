/*
 * Connects the weight dialog to ProductEditDialogFragment: a chosen unit is saved as the
 * PRODUCT_WEIGHT_UNIT platform config through the fragment's attachPresenter, with that key's name
 * as the only config key, while cancelling dismisses the edit fragment itself.
 */
package com.belmero.czb.hd.product.fragment;

import com.belmero.czb.hd.enums.PermissionKey;

class ProductEditWeightSelectListener implements ProductWeightDialogFragment.WeightSelectListener {

    final ProductEditDialogFragment fragment;

    ProductEditWeightSelectListener(ProductEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWeightSelected(String weightType) {
        // 保存修改- 计量方式
        fragment.attachPresenter.savePlatformConfig(
                new String[]{PermissionKey.PRODUCT_WEIGHT_UNIT.name()}, new String[]{weightType},
                PermissionKey.PRODUCT_WEIGHT_UNIT);
    }

    @Override
    public void onCancel() {
        fragment.dismissAllowingStateLoss();
    }
}
