/*
 * Issues the product edit requests for a ProductView, subscribing each to its own callback built
 * with this presenter and the activity. Loading, image upload and saving pass a Product or id on,
 * so the callback can change that object or the local box. Adding and cost-price updates only
 * report to the view.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.view.ProductView;
import com.belmero.czb.hd.util.JsonUtils;

import java.io.File;

/**
 * 商品编辑
 * */
public class ProductPresenter extends ViewPresenter<ProductView> {
    public ProductPresenter(final ProductView view, final BaseActivity activity) {
        super(view, activity);
    }

    public void loadProduct(final String id) {
        ApiClient.createDefault()
            .getPath("https://api.example/api/tenant/products", id)
            .subscribe(new ProductLoadCallback(this, activity));
    }

    public void addProduct(final Product product) {
        final String json = JsonUtils.toJson(product);
        ApiClient.createDefault()
            .patchJson("https://api.example/api/tenant/products", json)
            .subscribe(new ProductAddCallback(this, activity));
    }

    public void updateProduct(final Product product) {
        final String json = JsonUtils.toJson(product);
        // The product itself goes to ProductSaveCallback, which fills in the server's id, px and
        // image URL before storing it locally.
        ApiClient.createDefault()
            .postJson("https://api.example/api/tenant/products", json)
            .subscribe(new ProductSaveCallback(this, activity, product));
    }

    public void uploadImage(final File imageFile, final Product product) {
        ApiClient.createDefault()
            .uploadFile(
                "https://api.example/api/tenant/upload?module=product",
                ApiClient.createFilePart(imageFile))
            .subscribe(new ProductImageUploadCallback(this, activity, product));
    }

    public void updateCostPrice(final String id, final String costPrice) {
        // id and costPrice pair with the two values by position; the callback also keeps the cost
        // price string for the success message.
        ApiClient.createDefault()
            .patchForm(
                "https://api.example/api/tenant/products/cost-price",
                new String[]{"id", "costPrice"},
                new String[]{id, costPrice})
            .subscribe(new ProductCostPriceCallback(this, activity, costPrice));
    }
}
