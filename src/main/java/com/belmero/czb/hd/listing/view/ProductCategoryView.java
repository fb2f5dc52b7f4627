/*
 * View callbacks for a product category screen: one receives product types, one a product list,
 * and one a page of products with its SummaryData.
 */
package com.belmero.czb.hd.listing.view;

import com.belmero.czb.hd.core.base.BaseCallback;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductType;

import java.util.List;

public interface ProductCategoryView extends BaseCallback {

    void showProductTypes(List<ProductType> types);

    void showProductList(List<Product> productList);
    void showProductListPage(List<Product> productList, SummaryData summaryData);

}
