package com.belmero.czb.hd.product.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

/**
 * 商品类别
 *
 */
public interface ProductTypeView extends BaseCallback {

    /**
     * 显示商品类别列表。
     */
    void showProductTypes(List<ProductType> list);

    /**
     * 显示商品类别。
     */
    void showProductType(ProductType productType);

}
