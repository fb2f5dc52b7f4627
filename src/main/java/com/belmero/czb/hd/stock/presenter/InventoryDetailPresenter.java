/*
 * Fetches a single inventory record by id and hands the reply to InventoryQueryCallback, which
 * updates the ProductSelectListener view.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.listing.view.ProductSelectListener;

public class InventoryDetailPresenter extends ViewPresenter<ProductSelectListener> {

    public InventoryDetailPresenter(ProductSelectListener view, BaseActivity a) {
        super(view, a);
    }

    public void queryInventory(String id) {
        // The Lcyg-Request-Items header carries the value "product", and the id is appended as a
        // path segment of the inventories endpoint.
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items", "product"))
                .getPath("https://shop-api.example/api/tenant/inventories", id)
                .subscribe(new InventoryQueryCallback(this, activity));
    }

}
