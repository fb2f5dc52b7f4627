/*
 * Sends an edited Product as a JSON PATCH to the products/dg path for a DgTcSettingView, with
 * ProductEditCallback reporting back through the view.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.DgTcSettingView;
import com.belmero.czb.hd.product.bean.Product;

public class ProductEditRepository extends ViewPresenter<DgTcSettingView> {

    public ProductEditRepository(DgTcSettingView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * Returns at once; the outcome reaches the view only through ProductEditCallback's hooks.
     */
    public void saveProduct(Product product) {
        ApiClient
                .createDefault()
                .patchJson("https://api.example/api/tenant/products/dg", JsonUtils.toJson(product))
                .subscribe(new ProductEditCallback(this, activity));
    }
}
