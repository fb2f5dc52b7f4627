package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.product.bean.Product;

/**
 * 修改价格
 *
 */
public interface ProductPriceView extends BaseCallback {

    /**
     * 成功更改
     */
    void onPriceUpdated(Product product);

}
