/*
 * Loads and saves dg products for a ProductTypeView. loadProducts fetches a filtered page, which
 * ProductPageCallback stores and displays. saveProduct PATCHes one product as JSON, and
 * ProductSaveCallback then asks the view to refresh.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.ProductTypeView;
import com.belmero.czb.hd.product.bean.Product;

public class ProductRepository extends ViewPresenter<ProductTypeView> {

    public ProductRepository(ProductTypeView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * The filters go out as query strings: enable becomes "true" or "false", and numbers are
     * concatenated, so page 2 of size 20 sends "2" and "20". The append and silent flags only
     * shape how the callback updates the view.
     */
    public void loadProducts(int pageNumber, int pageSize, String kw,
                             String productTypeId, boolean enable, boolean silent, boolean append) {
        ApiClient
                .createDefault()
                .getWithParams("https://api.example/api/tenant/products/dg",
                        new String[]{"pageIndex", "pageSize", "kw", "productTypeId", "enableFlag"},
                        new String[]{"" + pageNumber, "" + pageSize, kw, productTypeId, "" + enable})
                .subscribe(new ProductPageCallback(this, activity, silent, append));
    }

    public void saveProduct(Product product) {
        ApiClient
                .createDefault()
                .patchJson("https://api.example/api/tenant/products/dg", JsonUtils.toJson(product))
                .subscribe(new ProductSaveCallback(this, activity));
    }
}
