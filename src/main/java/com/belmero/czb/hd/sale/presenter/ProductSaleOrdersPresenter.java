/*
 * Loads the sales orders of one product in a date range, either page by page through
 * SaleListWithItemsCallback or all at once through ProductSaleOrdersCallback. Both calls ask for
 * order-mode responses sorted newest first, and the product ID forms part of the URL path.
 */
package com.belmero.czb.hd.sale.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.sale.view.ProductSalesView;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.DateUtils;

public class ProductSaleOrdersPresenter extends ViewPresenter<ProductSalesView> {
    int position = 0;

    public ProductSaleOrdersPresenter(ProductSalesView view, BaseActivity activity) {
        super(view, activity);
    }

    // [注意] *productId* => 代表要查询的商品ID
    public void loadProductSales(int page, String productId, String start, String end, boolean quiet, boolean append) {
        // Pages start at 1, and only page 1 requests statistics; page 2 or 3 sends the stats
        // header as 0. The quiet and append flags go to the callback unchanged.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[] { "Lcyg-Query-Stat", "Lcyg-Response-Mode" },
                new String[] { (page == 1) ? "1" : "0", "order" }
        )).getWithParams("https://backend.example/api/tenant/products/" + productId + "/sales",
                new String[] { "pageIndex", "pageSize", "sortType", "st", "et" },
                new String[] {
                        String.valueOf(page), "10", "desc",
                        DateUtils.startTime(start), DateUtils.endTime(end, true)
                }).subscribe(new SaleListWithItemsCallback(this, activity, quiet, append));
    }

    public void loadAllProductSales(String productId, String start, String end) {
        // Fetches everything as page 1 with a page size of 10000, always with statistics, so at
        // most 10000 orders arrive in a single response.
        ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(
                new String[] { "Lcyg-Query-Stat", "Lcyg-Response-Mode" },
                new String[] { "1", "order" }
        )).getWithParams("https://backend.example/api/tenant/products/" + productId + "/sales",
                new String[] { "pageIndex", "pageSize", "sortType", "st", "et" },
                new String[] {
                        "1", "10000", "desc",
                        DateUtils.startTime(start), DateUtils.endTime(end, true)
                }).subscribe(new ProductSaleOrdersCallback(this, activity));
    }
}
