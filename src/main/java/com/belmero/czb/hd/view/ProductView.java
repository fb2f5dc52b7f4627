/*
 * Callback interface that delivers a count, a list of products and a list of product types through
 * three separate methods.
 */
package com.belmero.czb.hd.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public interface ProductView extends BaseCallback {
    void showCount(long count);
    void showProducts(List<Product> products);
    void showProductTypes(List<ProductType> productTypes);
}
