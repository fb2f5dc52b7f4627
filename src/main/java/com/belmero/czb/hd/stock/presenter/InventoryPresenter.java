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

    private ProductDetailView view3;
    public BaseActivity activity3;

    public InventoryPresenter(ProductDetailView view, BaseActivity a) {
        super(view, a);
        this.view3 = view;
        this.activity3 = a;
    }

    public ProductDetailView getView3() {
        return view3;
    }

    /**
     * Keeps the map in step with the product's selection flag. Selected products are stored by id
     * and deselected ones removed. Removing an absent id changes nothing, and the view refreshes
     * either way.
     */
    public void selectProduct(Map<String, Product> map, Product product) {
        if (! product.isSel()) {
            map.remove(product.getId());
        } else {
            map.put(product.getId(), product);
        }
        getView3().refresh();
    }

    /**
     * The same object t is handed to the callback, which updates it in place on success.
     */
    public void saveInventory(InventoryCheckOrder t) {
        ApiClient.createDefault()
                .postJson("https://shop-api.example/api/tenant/inventories",
                        JsonUtils.toJson(t))
                .subscribe(new InventorySaveCallback(this, activity3, t));
    }

}
