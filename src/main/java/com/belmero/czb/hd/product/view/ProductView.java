package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.product.bean.Product;

/**
 * 商品编辑
 *
 */
public interface ProductView extends BaseCallback {

    /**
     * 显示商品
     */
    void showProduct(Product product);

    /**
     * 显示编辑
     */
    void showProductEdit(Product product);

    /**
     * 隐藏加载进度
     */
    void hideProgress();

    /**
     * 显示消息
     */
    void showMessage(String msg);
}
