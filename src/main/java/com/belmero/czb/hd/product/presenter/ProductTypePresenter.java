/*
 * Runs the product type screen's four server calls: load, delete, create and update. Each builds a
 * default ApiClient, sends one request and subscribes a callback holding this presenter. Those
 * callbacks, not this class, update the local ProductTypeDao store and the view. The methods share
 * no state, and nothing here orders them.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.product.view.ProductTypeView;

/**
 * Presenter：商品类别
 *
 */
public class ProductTypePresenter extends ViewPresenter<ProductTypeView> {

    public ProductTypePresenter(ProductTypeView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 加载商品类别
     */
    public void loadProductTypes(boolean silent) {
        // Only page 1, with a size of 1000, is requested. No further page is ever fetched.
        ApiClient.createDefault().getWithParams("https://api.example/api/tenant/product-types", new String[]{"pageIndex", "pageSize"}, new String[]{"1", "1000"})
                .subscribe(new ProductTypeListCallback(this, activity, silent));
    }

    /**
     * 移除商品类别
     */
    public void deleteProductType(ProductType productType) {
        ApiClient.createDefault().deletePath("https://api.example/api/tenant/product-types", productType.getId())
                .subscribe(new ProductTypeDeleteCallback(this, activity, productType));
    }

    /**
     * 创建商品类别
     */
    public void createProductType(ProductType productType) {
        // Create sends a PATCH and update sends a POST to the same path. The create callback keeps
        // this object so it can receive the server's id and px.
        ApiClient.createDefault().patchJson("https://api.example/api/tenant/product-types", JsonUtils.toJson(productType))
                .subscribe(new ProductTypeCreateCallback(this, activity, productType));
    }

    /**
     * 更新商品类别
     */
    public void updateProductType(ProductType productType) {
        // The update callback is not given this object. It stores and shows the type parsed from
        // the response instead.
        ApiClient.createDefault().postJson("https://api.example/api/tenant/product-types", JsonUtils.toJson(productType))
                .subscribe(new ProductTypeUpdateCallback(this, activity));
    }

}
