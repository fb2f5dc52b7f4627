/*
 * Sends a product's price change as a PATCH with the whole product serialized to JSON. It
 * subscribes a ProductPriceCallback holding that same product, so the view can be given it on
 * success.
 */
package com.belmero.czb.hd.product.presenter;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.view.ProductPriceView;

/**
 * Presenter：商品价格
 *
 */
public class ProductPricePresenter extends ViewPresenter<ProductPriceView> {

    public ProductPricePresenter(ProductPriceView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * 更新商品价格
     */
    public void updatePrice(Product product) {
        ApiClient.createDefault().patchJson("https://api.example/api/tenant/products/price", JsonUtils.toJson(product))
                .subscribe(new ProductPriceCallback(this, activity, product));
    }

}
