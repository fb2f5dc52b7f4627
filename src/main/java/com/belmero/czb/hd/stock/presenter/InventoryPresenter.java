/*
 * Keeps a caller-owned map of selected products in step with each product's selection flag, and
 * posts inventory check orders as JSON, with InventorySaveCallback handling the reply.
 */
package com.belmero.czb.hd.stock.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.presenter.ProductPresenter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.inventory.bean.InventoryCheckOrder;
import com.belmero.czb.hd.listing.view.ProductDetailView;

import java.util.Map;

public class InventoryPresenter extends ProductPresenter<ProductDetailView> {

    public InventoryPresenter(ProductDetailView view, BaseActivity a) {
        super(view, a);
    }

    /**
     * The map is keyed by product id, so selecting the same product twice keeps one entry and
     * deselecting an absent product changes nothing; the view refreshes in both cases.
     */
    public void selectProduct(Map<String, Product> map, Product product) {
        if (! product.isSel()) {
            map.remove(product.getId());
        } else {
            map.put(product.getId(), product);
        }
        getView().refresh();
    }

    /**
     * The same order object is handed to the callback, which later sets its employee fields and
     * passes it to onSaveSuccess.
     */
    public void saveInventory(InventoryCheckOrder t) {
        ApiClient.createDefault()
                .postJson("https://shop-api.example/api/tenant/inventories",
                        JsonUtils.toJson(t))
                .subscribe(new InventorySaveCallback(this, activity, t));
    }

}
