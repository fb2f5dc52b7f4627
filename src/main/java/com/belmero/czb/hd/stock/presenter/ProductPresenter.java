/*
 * Issues the two catalogue requests for a ProductCategoryView: one for product types, and one for
 * a page of enabled products filtered by keyword, inventory count and type. Each request gets its
 * own callback, which stores the results locally and updates the view.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.ProductCategoryView;

public class ProductPresenter extends ViewPresenter<ProductCategoryView> {

    public ProductPresenter(ProductCategoryView view, BaseActivity a) {
        super(view, a);
    }

    public void loadProductTypes(boolean showLoading) {
        // Types are requested as a single first page of size 30, and no further pages are fetched
        // here.
        ApiClient.createDefault()
                .getWithParams("https://shop-api.example/api/tenant/product-types",
                        new String[]{"pageIndex", "pageSize"}, new String[]{String.valueOf(1), String.valueOf(30)})
                .subscribe(new ProductTypeCallback(this, activity, showLoading));
    }

    /**
     * kw, invCnt and productTypeId are sent as given, and enableFlag is fixed to "true"; pageIndex
     * is also handed to the callback to choose between first-page and later-page display.
     */
    public void loadProducts(int pageIndex, int pageSize, String kw, String invCnt, String productTypeId, boolean showLoading) {
        // statistics are only requested for the first page
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Query-Stat"}, new String[]{pageIndex == 1 ? "1" : "0"}))
                .getWithParams("https://shop-api.example/api/tenant/products",
                        new String[]{"pageIndex", "pageSize", "kw", "inventoryCount", "productTypeId", "enableFlag"},
                        new String[]{String.valueOf(pageIndex), String.valueOf(pageSize), kw, invCnt, productTypeId, String.valueOf(true)})
                .subscribe(new ProductCallback(this, activity, showLoading, pageIndex));
    }

}
