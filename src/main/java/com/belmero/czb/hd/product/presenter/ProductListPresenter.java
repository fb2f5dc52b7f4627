/*
 * Sends product list and product delete requests for a ProductListView. Each method builds a new
 * default ApiClient, sends one request and subscribes a callback object that holds this presenter,
 * so the reply reaches the view through it. The methods share no state and need no call order.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.view.ProductListView;

/**
 * Presenter：商品列表
 *
 */
public class ProductListPresenter extends ViewPresenter<ProductListView> {

    public ProductListPresenter(ProductListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 加载商品列表
     */
    public void loadProducts(int pageIndex, int pageSize, String keyword, String productTypeId, boolean enableFlag, boolean silent, boolean showFooter) {
        // Names and values pair by position, so both arrays must keep the same order. Numbers and
        // the flag are sent as their String.valueOf text: page 2 of size 20 with the flag on sends
        // "2", "20" and "true".
        ApiClient.createDefault().getWithParams("https://api.example/api/tenant/products",
                new String[]{"pageIndex", "pageSize", "kw", "productTypeId", "enableFlag"},
                new String[]{String.valueOf(pageIndex), String.valueOf(pageSize), keyword, productTypeId, String.valueOf(enableFlag)})
                .subscribe(new ProductListCallback(this, activity, silent, showFooter));
    }

    /**
     * 删除商品
     */
    public void deleteProduct(Product product) {
        ApiClient.createDefault().deletePath("https://api.example/api/tenant/products", product.getId())
                .subscribe(new ProductDeleteCallback(this, activity, product));
    }

}
