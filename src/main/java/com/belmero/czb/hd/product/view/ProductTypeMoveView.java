package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.BaseCallback;

/**
 * 商品类别移动
 *
 */
public interface ProductTypeMoveView extends BaseCallback {

    /**
     * 移动成功
     */
    void onMoveSuccess();
}
